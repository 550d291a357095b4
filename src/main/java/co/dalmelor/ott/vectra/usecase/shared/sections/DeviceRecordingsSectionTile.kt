/*
 * Turns one box's recordings into a titled section that holds its own recordings list adapter, and
 * hands selection handling to that adapter by delegation. The factory method labels each recording
 * by its status, and it returns null for a box with no recordings.
 */
package co.dalmelor.ott.vectra.usecase.shared.sections

import co.dalmelor.ott.interactor.recordings.DeviceRecordings
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.base.delete.SelectableItemsHandler
import co.dalmelor.ott.vectra.usecase.base.edit.SelectingModeProvider
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider
import co.dalmelor.ott.vectra.usecase.shared.adapter.recording.RecordingListAdapter
import co.dalmelor.ott.vectra.usecase.shared.adapter.recording.RecordingSectionAdapter
import co.dalmelor.ott.vectra.usecase.shared.model.RecordingTile

/**
 * One box's recordings under its name.
 */
class DeviceRecordingsSectionTile(
    val title: String,
    val adapter: RecordingListAdapter
) : SelectableItemsHandler<RecordingTile> by adapter {

    companion object {
        /**
         * A box without recordings has no section.
         */
        fun from(
            deviceRecordings: DeviceRecordings,
            adapter: RecordingSectionAdapter,
            selectingModeProvider: SelectingModeProvider,
            onTapAction: OnTapAction<RecordingTile>,
            stringProvider: StringFromStringKeyProvider?
        ): DeviceRecordingsSectionTile? {
            // An empty box gives null, so no empty section is ever built.
            if (deviceRecordings.recordings.isEmpty()) return null
            // Only PLANNED and FAILED get labels of their own; any other status, including an
            // unknown one, shows as recorded.
            val tiles = deviceRecordings.recordings.map { recording ->
                val status = when (recording.status) {
                    "PLANNED" -> StringKey.RECORDINGS__PLANNED
                    "FAILED" -> StringKey.RECORDINGS__FAILED
                    else -> StringKey.RECORDINGS__RECORDED
                }
                // With no string provider, or when the lookup gives null, the raw status text
                // becomes the description.
                RecordingTile(deviceRecordings.stbId, recording.recordingId.toString(), recording.title,
                    stringProvider?.getString(status) ?: recording.status)
            }
            // Each section gets a new list adapter from the factory, and it is filled before the
            // tile is returned.
            return DeviceRecordingsSectionTile(deviceRecordings.name,
                adapter.createListAdapter(selectingModeProvider, onTapAction).apply { setItemsAndNotifyAboutChange(tiles) })
        }
    }
}
