package co.dalmelor.ott.vectra.tvusecase.shared.cell.vodInfo

import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.TvVodWithImageCellView
import co.dalmelor.ott.vectra.tvusecase.shared.model.focus.OnVodFocusChangeActionWithTile
import co.dalmelor.ott.vectra.usecase.shared.cell.vod.VodExpandableCellView

/**
 * A VOD's poster with its subtitle, description and promotion; focus is reported with its tile.
 */
interface VodInfoCellView : TvVodWithImageCellView, VodExpandableCellView {
    fun setOnFocusChangeAction(onVodFocusChangeActionWithTile: OnVodFocusChangeActionWithTile)
}
