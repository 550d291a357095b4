/*
 * Loads reminders into a list adapter once the view attaches, and deletes the selected ones
 * through the interactor. The adapter is handed to the view before loading starts, so the first
 * result already has a list to appear in. Loading and deletion both run under the base presenter's
 * loading wrapper.
 */
package co.dalmelor.ott.vectra.usecase.reminders

import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.interactor.reminders.RemindersInteractor
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.delete.DeleteModePresenter
import co.dalmelor.ott.vectra.usecase.reminders.list.ReminderListAdapter
import co.dalmelor.ott.vectra.usecase.reminders.model.ReminderTile
import org.kodein.di.generic.instance

/**
 * The subscriber's reminders, with a delete mode; after removing, the list is read again.
 */
class RemindersPresenter : DeleteModePresenter<ReminderTile, RemindersView>() {

    private val interactor: RemindersInteractor by KodeinProvider.kodein.instance()

    /**
     * Built at construction from the base class's selectingModeProvider and tile tap action.
     */
    override val adapter = ReminderListAdapter(selectingModeProvider, createOnTileTapAction())

    override val defaultTitleBarTitle = StringKey.REMINDERS__NAV_TITLE

    override fun afterViewAttached() {
        super.afterViewAttached()
        view?.setAdapter(adapter)
        launchWithLoading { loadReminders() }
    }

    private suspend fun loadReminders() {
        interactor.getReminders().runBlockOrShowError {
            // The base presenter's content-presence handling sees the list before the adapter is
            // filled.
            handleContentPresence(it)
            adapter.setItemsAndNotifyAboutChange(it)
        }
    }

    override fun deleteItems(items: List<ReminderTile>) = launchWithLoading {
        // Nothing needs to happen on success, and loadReminders runs after the removal either way,
        // so the screen always reads the list again.
        interactor.removeReminders(items.map { it.id }).runBlockOrShowError { }
        loadReminders()
    }
}
