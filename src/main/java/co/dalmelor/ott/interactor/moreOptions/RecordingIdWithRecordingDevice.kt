package co.dalmelor.ott.interactor.moreOptions

/**
 * A box and the recording of a programme on it; without a recording the box can record it.
 */
data class RecordingIdWithRecordingDevice(
    val recordingId: Int?,
    val recordingDevice: RecordingDevice
) {
    val deviceLocalName: String get() = recordingDevice.name
    val canRecord: Boolean get() = recordingId == null
}
