/*
 * List adapter that sets each cell's mark state from its item and from the shared mode flag, and
 * reports or clears the marked items.
 */
package co.dalmelor.ott.vectra.usecase.base.delete

import co.dalmelor.ott.vectra.list.adapter.ListAdapterImpl
import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.base.edit.SelectingModeProvider
import co.dalmelor.ott.vectra.usecase.base.model.Selectable

/**
 * A list whose cells can be marked while its screen is in delete mode.
 */
abstract class DeleteModeAdapter<T : Selectable, V : DeleteModeCellView>(
    private val selectingModeProvider: SelectingModeProvider,
    private val onTapAction: OnTapAction<T>
) : ListAdapterImpl<T, V>(), SelectableItemsHandler<T> {

    override fun bindView(view: V, item: T) {
        // Read at every bind, so a mode change only appears after the list is notified, which the
        // clearing method does.
        view.setSelectable(selectingModeProvider.isInSelectingMode)
        view.setSelected(item.isSelected)
        setOnDeletableCellTapAction(onTapAction, item, view)
    }

    abstract fun setOnDeletableCellTapAction(action: OnTapAction<T>, item: T, view: V)

    override fun getMarkedItems(): List<T> = items.filter { it.isSelected }

    override fun clearItemSelectionAndNotifyAboutChange() {
        // Resets the flags in place on the items, then notifies so the cells are rebound and show
        // the change.
        items.forEach { it.isSelected = false }
        notifyAboutChange()
    }
}
