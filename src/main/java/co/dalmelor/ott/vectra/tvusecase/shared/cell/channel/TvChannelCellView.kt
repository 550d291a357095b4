package co.dalmelor.ott.vectra.tvusecase.shared.cell.channel

import co.dalmelor.ott.vectra.usecase.shared.cell.AvailabilityCellView
import co.dalmelor.ott.vectra.usecase.util.cellview.LongPressableView

/**
 * A channel's tile in a TV row: its logo and title, dimmed while the channel is not available.
 */
interface TvChannelCellView : AvailabilityCellView, LongPressableView {

    fun setTitle(title: String)

    fun setLogoUrl(url: String?)

    fun setOnTapAction(action: () -> Unit)
}
