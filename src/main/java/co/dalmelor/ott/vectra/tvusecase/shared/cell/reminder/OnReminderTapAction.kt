/*
 * Fixes the generic tap action type to ReminderTile, so handlers receive reminder tiles.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell.reminder

import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.reminders.model.ReminderTile

interface OnReminderTapAction : OnTapAction<ReminderTile>
