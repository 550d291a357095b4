/*
 * Series info cell: the TV VOD-with-image cell plus a focus-change hook that takes an
 * OnSeriesFocusChangeActionWithTile object rather than a plain lambda.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell.seriesInfo

import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.TvVodWithImageCellView
import co.dalmelor.ott.vectra.tvusecase.shared.model.focus.OnSeriesFocusChangeActionWithTile

interface SeriesInfoCellView : TvVodWithImageCellView {
    fun setOnFocusChangeAction(onSeriesFocusChangeActionWithTile: OnSeriesFocusChangeActionWithTile)
}
