/*
 * Base presenter for lists that have a delete mode. It owns the mode flag, gives adapters a
 * provider that reads that flag live, and keeps the title in step with the number of marked items.
 * Subclasses supply the items handler, the default title and the deletion itself.
 */
package co.dalmelor.ott.vectra.usecase.base.delete

import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.BasePresenter
import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.base.edit.SelectingModeProvider
import co.dalmelor.ott.vectra.usecase.base.model.Selectable
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider
import kotlinx.coroutines.Job

/**
 * A list screen with a delete mode: tiles tapped in it are marked, and confirming deletes the
 * marked ones. The title counts them.
 */
abstract class DeleteModePresenter<T : Selectable, ViewType : DeleteModeView<*>> : BasePresenter<ViewType>() {

    abstract val adapter: SelectableItemsHandler<T>

    abstract val defaultTitleBarTitle: StringKey

    abstract fun deleteItems(items: List<T>): Job

    private var isInSelectingMode = false

    val selectingModeProvider = object : SelectingModeProvider {
        // Reads the flag on every access, so adapters created before a mode change still see the
        // current mode.
        override val isInSelectingMode: Boolean get() = this@DeleteModePresenter.isInSelectingMode
    }

    /**
     * Falls back to the key's name when the view does not provide a string.
     */
    private fun getString(key: StringKey) = (view as? StringFromStringKeyProvider)?.getString(key) ?: key.name

    override fun afterViewAttached() {
        super.afterViewAttached()
        view?.setTitle(getString(defaultTitleBarTitle))
    }

    /**
     * Each call builds a new action tied to this presenter's state; taps made outside delete mode
     * are ignored.
     */
    fun createOnTileTapAction() = object : OnTapAction<T> {
        override fun onTap(tile: T) {
            if (!isInSelectingMode) return
            tile.isSelected = !tile.isSelected
            refresh()
        }
    }

    private fun refresh() {
        // In delete mode the title is the selected-elements label followed by the count; for
        // example, three marked tiles give the label followed by 3.
        val title = if (isInSelectingMode) "${getString(StringKey.DELETE_MODE__SELECTED_ELEMENTS)} ${adapter.getMarkedItems().size}"
        else getString(defaultTitleBarTitle)
        view?.setTitle(title)
    }

    fun handleContentPresence(items: List<*>) {
        if (items.isEmpty()) view?.showNoContentView() else view?.hideNoContentView()
    }

    fun onDeleteModeBtnClick() {
        isInSelectingMode = true
        view?.showDeleteMode()
        // Clears any earlier marks, so every delete mode starts with nothing marked.
        adapter.clearItemSelectionAndNotifyAboutChange()
        refresh()
    }

    /**
     * Deletes the marked tiles, if any, and leaves delete mode.
     */
    fun onConfirmDeleteBtnClick() {
        // Must be read before the clear below; after it nothing would be marked and nothing would
        // be deleted.
        val marked = adapter.getMarkedItems()
        isInSelectingMode = false
        view?.hideDeleteMode()
        adapter.clearItemSelectionAndNotifyAboutChange()
        refresh()
        if (marked.isNotEmpty()) deleteItems(marked)
    }
}
