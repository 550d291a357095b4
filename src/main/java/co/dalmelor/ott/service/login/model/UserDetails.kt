/*
 * Serializable account data: id and login are required, and each of the three flags is false when
 * absent.
 */
package co.dalmelor.ott.service.login.model

import kotlinx.serialization.Serializable

@Serializable
data class UserDetails(
    val id: Int,
    val login: String,
    val parentalControlEnabled: Boolean = false,
    val hideUnavailable: Boolean = false,
    val subscriberLocalActive: Boolean = false
)
