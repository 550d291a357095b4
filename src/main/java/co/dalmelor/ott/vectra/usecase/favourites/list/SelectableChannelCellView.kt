/*
 * Channel cell for the favourites list that combines delete mode, channel display and availability
 * with a tap action that gets back the tile it was bound to.
 */
package co.dalmelor.ott.vectra.usecase.favourites.list

import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.base.delete.DeleteModeCellView
import co.dalmelor.ott.vectra.usecase.shared.cell.AvailabilityCellView
import co.dalmelor.ott.vectra.usecase.shared.model.SelectableChannelTile
import co.dalmelor.ott.vectra.usecase.util.cellview.BaseChannelCellView

interface SelectableChannelCellView : DeleteModeCellView, BaseChannelCellView, AvailabilityCellView {

    /**
     * The item is passed with the action so that a tap reports this cell's tile.
     */
    fun setOnDeletableCellTapAction(action: OnTapAction<SelectableChannelTile>, item: SelectableChannelTile)
}
