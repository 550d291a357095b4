/*
 * Binds VOD poster cells in a list that supports selecting items for deletion. DeleteModeAdapter
 * handles selection using the given provider and tap action. This subclass adds only the poster
 * image and forwards the deletable tap hook to the cell.
 */
package co.dalmelor.ott.vectra.usecase.shared.adapter

import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.base.delete.DeleteModeAdapter
import co.dalmelor.ott.vectra.usecase.base.edit.SelectingModeProvider
import co.dalmelor.ott.vectra.usecase.favourites.list.SelectableVodCellView
import co.dalmelor.ott.vectra.usecase.shared.model.SelectableVodTile

class SelectableVodListAdapter(
    selectingModeProvider: SelectingModeProvider,
    selectableVodTapAction: OnTapAction<SelectableVodTile>
) : DeleteModeAdapter<SelectableVodTile, SelectableVodCellView>(
    selectingModeProvider,
    selectableVodTapAction
) {

    override fun bindView(view: SelectableVodCellView, item: SelectableVodTile) {
        super.bindView(view, item)

        // When the tile has no images, a null URL is passed on, and the cell decides how to show
        // that.
        view.setBackgroundImageUrl(item.vodTile.images?.posterUrl)
    }

    /**
     * This is the base class's hook for wiring taps on deletable cells, forwarded to the cell with
     * its item.
     */
    override fun setOnDeletableCellTapAction(
        action: OnTapAction<SelectableVodTile>,
        item: SelectableVodTile,
        view: SelectableVodCellView
    ) {
        view.setOnDeletableCellTapAction(action, item)
    }
}
