/*
 * Common view contract for the recordings screens. It combines delete mode, the PIN dialog from
 * StbPinDialogShowerView and string lookup, and its navigator can be any RecordingsNavigator.
 */
package co.dalmelor.ott.vectra.usecase.recordings.base

import co.dalmelor.ott.vectra.usecase.base.delete.DeleteModeView
import co.dalmelor.ott.vectra.usecase.base.view.StbPinDialogShowerView
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider
import co.dalmelor.ott.vectra.usecase.shared.adapter.recording.DeviceRecordingsSectionAdapter

interface RecordingsView<NavigatorType : RecordingsNavigator> : DeleteModeView<NavigatorType>, StbPinDialogShowerView,
    StringFromStringKeyProvider {

    /**
     * Receives the adapter that holds the recordings sections to display.
     */
    fun setAdapter(adapter: DeviceRecordingsSectionAdapter)
}
