/*
 * Contract of the menu view. It holds the programme and channel uuids, the reminder id and the
 * boxes found, and it shows the PIN dialog and results and closes the menu.
 */
package co.dalmelor.ott.vectra.usecase.moreOptions.base

import co.dalmelor.ott.vectra.usecase.base.view.BaseCommonView
import co.dalmelor.ott.vectra.usecase.base.view.StbPinDialogShowerView

interface BaseMoreOptionsView<NavigatorType : BaseMoreOptionsNavigator> : BaseCommonView<NavigatorType>, StbPinDialogShowerView {

    var programmeUuid: String
    var channelUuid: String
    /**
     * Null while no reminder is known; removing a reminder then does nothing.
     */
    var reminderId: Int?

    fun showOptions()

    fun addLocalRecordingData(recording: LocalRecordingData)

    fun getLocalRecordingsData(): List<LocalRecordingData>

    fun close()

    fun showResultDialog(message: String, closeAction: () -> Unit)
}
