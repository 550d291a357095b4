/*
 * Large TV cell that combines the shared LargeCellView with long-press support and the metadata
 * toggle. It adds a focus-change hook that takes an OnLargeFocusChangeActionWithTile object
 * instead of a plain lambda.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell.large

import co.dalmelor.ott.vectra.tvusecase.shared.cell.MetadataCellView
import co.dalmelor.ott.vectra.tvusecase.shared.model.focus.OnLargeFocusChangeActionWithTile
import co.dalmelor.ott.vectra.usecase.shared.cell.large.LargeCellView
import co.dalmelor.ott.vectra.usecase.util.cellview.LongPressableView

interface TvLargeCellView : LargeCellView, LongPressableView, MetadataCellView  {
    fun setOnFocusChangeAction(onLargeFocusChangeActionWithTile: OnLargeFocusChangeActionWithTile)
}
