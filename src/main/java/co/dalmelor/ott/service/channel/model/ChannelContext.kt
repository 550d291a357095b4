/*
 * Per-channel settings from the API; every field has a default, so any of them may be missing.
 */
package co.dalmelor.ott.service.channel.model

import kotlinx.serialization.Serializable

@Serializable
data class ChannelContext(
    val subscriberLocalLimited: Int? = null,
    val number: Int? = null,
    val npvrActive: Boolean = false,
    val npvrAutoregister: Boolean = false,
    val deepLink: String? = null
)
