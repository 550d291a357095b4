/*
 * Declares suspending operations that list reminder tiles and remove reminders by id, reporting
 * failures through Result.
 */
package co.dalmelor.ott.interactor.reminders

import co.dalmelor.ott.vectra.usecase.reminders.model.ReminderTile

interface RemindersInteractor {
    suspend fun getReminders(): Result<List<ReminderTile>>
    suspend fun removeReminders(remindersIds: List<Long>): Result<Unit>
}
