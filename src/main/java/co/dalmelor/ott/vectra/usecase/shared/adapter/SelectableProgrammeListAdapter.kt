/*
 * Binds programme cells in a list that supports selecting items for deletion. The selection part
 * comes from DeleteModeAdapter, using the given provider and tap action. The subclass then copies
 * title, subtitle and progress from the nested programmeTile. The deletable tap hook is handed to
 * the cell.
 */
package co.dalmelor.ott.vectra.usecase.shared.adapter

import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.base.delete.DeleteModeAdapter
import co.dalmelor.ott.vectra.usecase.base.edit.SelectingModeProvider
import co.dalmelor.ott.vectra.usecase.favourites.list.SelectableProgrammeCellView
import co.dalmelor.ott.vectra.usecase.shared.model.SelectableProgrammeTile

class SelectableProgrammeListAdapter(
    selectingModeProvider: SelectingModeProvider,
    selectableProgrammeTapAction: OnTapAction<SelectableProgrammeTile>
) : DeleteModeAdapter<SelectableProgrammeTile, SelectableProgrammeCellView>(
    selectingModeProvider,
    selectableProgrammeTapAction
) {

    override fun bindView(view: SelectableProgrammeCellView, item: SelectableProgrammeTile) {
        // The base binding runs before the programme fields are set, so selection state is applied
        // first.
        super.bindView(view, item)
        view.setTitleText(item.programmeTile.title)
        view.setSubtitleText(item.programmeTile.subtitle)
        view.setProgress(item.programmeTile.progress)
    }

    /**
     * This is the base class's hook for wiring taps on deletable cells, passed straight through to
     * the cell with its item.
     */
    override fun setOnDeletableCellTapAction(
        action: OnTapAction<SelectableProgrammeTile>,
        item: SelectableProgrammeTile,
        view: SelectableProgrammeCellView
    ) {
        view.setOnDeletableCellTapAction(action, item)
    }
}
