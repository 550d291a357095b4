/*
 * View contract for the reminders screen: delete mode with the plain Navigator, string lookup, and
 * receiving the reminder list adapter.
 */
package co.dalmelor.ott.vectra.usecase.reminders

import co.dalmelor.ott.vectra.usecase.base.delete.DeleteModeView
import co.dalmelor.ott.vectra.usecase.base.navigation.Navigator
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider
import co.dalmelor.ott.vectra.usecase.reminders.list.ReminderListAdapter

interface RemindersView : DeleteModeView<Navigator>, StringFromStringKeyProvider {

    fun setAdapter(adapter: ReminderListAdapter)
}
