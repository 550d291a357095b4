package co.dalmelor.ott.service.login.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A device of the account; it is told apart by its uid, which the API also takes to replace it.
 */
@Serializable
data class Device(
    @SerialName("uid") val id: String,
    val name: String? = null,
    val platform: String? = null,
    val agent: String? = null,
    val active: Boolean = true,
    val lastLoggedAt: String? = null
)
