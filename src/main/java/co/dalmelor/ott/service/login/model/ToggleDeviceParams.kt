/*
 * Serializable pair naming the device to add and the uid of the device to remove.
 */
package co.dalmelor.ott.service.login.model

import kotlinx.serialization.Serializable

@Serializable
data class ToggleDeviceParams(
    val nameOfNewDevice: String,
    val uidOfDeviceToDelete: String
)
