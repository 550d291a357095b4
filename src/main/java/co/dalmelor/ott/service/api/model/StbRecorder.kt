package co.dalmelor.ott.service.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A set-top box that records; the API knows it by its external uid.
 */
@Serializable
data class StbRecorder(
    @SerialName("externalUid")
    val stbId: String,
    val name: String? = null,
    @SerialName("remoteDvr")
    val remoteDvrFlag: Boolean = true
)
