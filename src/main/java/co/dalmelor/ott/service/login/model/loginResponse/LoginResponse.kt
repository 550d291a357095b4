/*
 * Serializable login answer in which only token is required. It implements Authentication, so it
 * can be passed wherever an Authentication is expected.
 */
package co.dalmelor.ott.service.login.model.loginResponse

import co.dalmelor.ott.service.login.sessionService.Authentication
import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    override val token: String,
    val id: Int? = null,
    val login: String? = null,
    val system: String? = null,
    val parentalControlEnabled: Boolean = false,
    val hideUnavailable: Boolean = false,
    val status: LoginStatus? = null
) : Authentication

/**
 * deviceExists defaults to true, so a status without that field reads as an existing device.
 */
@Serializable
data class LoginStatus(
    val missingAgreements: Boolean = false,
    val deviceExists: Boolean = true,
    val limits: List<Limit> = emptyList()
)

@Serializable
data class Limit(val name: String, val message: String? = null)
