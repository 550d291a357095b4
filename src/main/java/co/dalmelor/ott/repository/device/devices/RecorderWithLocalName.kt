package co.dalmelor.ott.repository.device.devices

/**
 * A recording box with the name the user gave it on this device, if any.
 */
data class RecorderWithLocalName(
    val stbId: String,
    val name: String?,
    val remoteDvrFlag: Boolean
)
