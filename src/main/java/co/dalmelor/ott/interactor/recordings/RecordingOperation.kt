/*
 * One recording to remove: its id, its box's external id and that box's PIN.
 */
package co.dalmelor.ott.interactor.recordings

data class RecordingOperation(
    val recordingId: String,
    val stbExternalId: String,
    val pin: String
)
