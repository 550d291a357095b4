package co.dalmelor.ott.vectra.tvusecase.shared.cell.vod

import co.dalmelor.ott.vectra.usecase.shared.cell.vod.VodWithImageCellView
import co.dalmelor.ott.vectra.usecase.util.cellview.LongPressableView

/**
 * A VOD's poster on TV, over a background image.
 */
interface TvVodWithImageCellView : VodWithImageCellView, LongPressableView {

    fun setBackgroundImageUrl(url: String?)
}
