/*
 * Body of renameDevice, sent as {"name":...,"uuid":...}.
 */
package co.dalmelor.ott.service.api.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceName(val name: String, val uuid: String)
