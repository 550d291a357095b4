/*
 * Binds ReminderTile data into reminder list cells, building on DeleteModeAdapter, which receives
 * the selecting-mode provider and the tap action. Each bind sets the title, the logo and a
 * subtitle built by ReminderTile.createSubtitle, and tap handling is handed to the cell.
 */
package co.dalmelor.ott.vectra.usecase.reminders.list

import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.base.delete.DeleteModeAdapter
import co.dalmelor.ott.vectra.usecase.base.edit.SelectingModeProvider
import co.dalmelor.ott.vectra.usecase.reminders.model.ReminderTile

class ReminderListAdapter(
    selectingModeProvider: SelectingModeProvider,
    onReminderTapAction: OnTapAction<ReminderTile>
) : DeleteModeAdapter<ReminderTile, ReminderListCellView>(
    selectingModeProvider,
    onReminderTapAction
) {

    override fun bindView(view: ReminderListCellView, item: ReminderTile) {
        super.bindView(view, item)
        view.setTitleText(item.title)
        view.setChannelLogoUrl(item.channelLogoUrl)
        // The cell is passed as the StringFromStringKeyProvider, so the cell supplies the
        // localized unit words for the subtitle.
        view.setSubtitle(
            ReminderTile.createSubtitle(
                item.programmeStartDateString,
                item.programmeStartRemainingTime,
                view
            )
        )
    }

    override fun setOnDeletableCellTapAction(
        action: OnTapAction<ReminderTile>,
        item: ReminderTile,
        view: ReminderListCellView
    ) {
        // Delegates to the cell, which gets both the action and the item it refers to.
        view.setOnDeletableCellTapAction(action, item)

    }
}
