/*
 * Contract for a reminder list cell: it merges reminder-cell and delete-mode cell behaviour and
 * adds a setter that ties a tap action to one ReminderTile.
 */
package co.dalmelor.ott.vectra.usecase.reminders.list

import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.base.delete.DeleteModeCellView
import co.dalmelor.ott.vectra.usecase.base.reminder.BaseReminderCellView
import co.dalmelor.ott.vectra.usecase.reminders.model.ReminderTile

interface ReminderListCellView : BaseReminderCellView, DeleteModeCellView {

    fun setOnDeletableCellTapAction(action: OnTapAction<ReminderTile>, item: ReminderTile)
}
