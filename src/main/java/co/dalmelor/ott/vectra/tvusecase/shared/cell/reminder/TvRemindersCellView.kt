/*
 * TV reminder cell that combines the shared BaseReminderCellView with long-press support and adds
 * nothing else.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell.reminder

import co.dalmelor.ott.vectra.usecase.base.reminder.BaseReminderCellView
import co.dalmelor.ott.vectra.usecase.util.cellview.LongPressableView

interface TvRemindersCellView : BaseReminderCellView, LongPressableView
