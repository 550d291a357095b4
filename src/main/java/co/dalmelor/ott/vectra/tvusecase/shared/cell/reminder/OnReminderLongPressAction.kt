/*
 * Fixes the generic long-press action type to ReminderTile, so handlers receive reminder tiles.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell.reminder

import co.dalmelor.ott.vectra.usecase.base.adapter.OnLongPressAction
import co.dalmelor.ott.vectra.usecase.reminders.model.ReminderTile

interface OnReminderLongPressAction : OnLongPressAction<ReminderTile>
