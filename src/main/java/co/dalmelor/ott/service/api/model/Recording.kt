package co.dalmelor.ott.service.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A recording of a programme on a set-top box.
 */
@Serializable
data class Recording(
    @SerialName("id")
    val recordingId: Int,
    val programmeUuid: String,
    val title: String = "",
    val status: String = ""
)
