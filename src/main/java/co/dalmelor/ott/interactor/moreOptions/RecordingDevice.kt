/*
 * A box that records, given by its stbId and its name.
 */
package co.dalmelor.ott.interactor.moreOptions

data class RecordingDevice(
    val stbId: String,
    val name: String
)
