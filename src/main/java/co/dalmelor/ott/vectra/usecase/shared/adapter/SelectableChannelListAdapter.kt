/*
 * Binds channel cells in a list that supports selecting items for deletion. DeleteModeAdapter
 * receives the selecting-mode provider and tap action and handles the selection part of binding.
 * This subclass then fills in channel details and availability, and routes the deletable tap hook
 * to the cell.
 */
package co.dalmelor.ott.vectra.usecase.shared.adapter

import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.base.delete.DeleteModeAdapter
import co.dalmelor.ott.vectra.usecase.base.edit.SelectingModeProvider
import co.dalmelor.ott.vectra.usecase.favourites.list.SelectableChannelCellView
import co.dalmelor.ott.vectra.usecase.shared.cell.handleAvailability
import co.dalmelor.ott.vectra.usecase.shared.model.SelectableChannelTile
import co.dalmelor.ott.vectra.usecase.util.cellview.BaseChannelCellViewWithChannelTileBinder

class SelectableChannelListAdapter(
    selectingModeProvider: SelectingModeProvider,
    selectableChannelTapAction: OnTapAction<SelectableChannelTile>
) : DeleteModeAdapter<SelectableChannelTile, SelectableChannelCellView>(
    selectingModeProvider,
    selectableChannelTapAction
) {

    /**
     * super runs first so the selection state is set before channel fields are filled. The
     * availability styling is applied last, after the shared binder has set the cell's content.
     */
    override fun bindView(view: SelectableChannelCellView, item: SelectableChannelTile) {
        super.bindView(view, item)
        BaseChannelCellViewWithChannelTileBinder.bindView(view, item.channelTile)
        view.handleAvailability(item.channelTile.isAvailable)
    }

    /**
     * This is the base class's hook for wiring taps on deletable cells. The cell receives both the
     * action and its own item.
     */
    override fun setOnDeletableCellTapAction(
        action: OnTapAction<SelectableChannelTile>,
        item: SelectableChannelTile,
        view: SelectableChannelCellView
    ) {
        view.setOnDeletableCellTapAction(action, item)
    }
}
