package co.dalmelor.ott.vectra.usecase.moreOptions.base

/**
 * A box offered in the menu, with the programme's recording on it if there is one.
 */
data class LocalRecordingData(
    val stbId: String,
    val deviceName: String,
    val recordingId: Int?
)
