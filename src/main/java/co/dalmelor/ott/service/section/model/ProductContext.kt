/*
 * Serializable context of a product with nPVR flags, time, duration and link fields. Every field
 * has a default, so an empty object decodes.
 */
package co.dalmelor.ott.service.section.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductContext(
    val subscriberLocalLimited: Int? = null,
    val npvrActive: Boolean = false,
    val npvrSeek: Boolean = false,
    val deepLink: String? = null,
    @SerialName("since")
    val sinceRaw: String = "",
    @SerialName("till")
    val tillRaw: String = "",
    val duration: Int? = null,
    val mobileUrl: String? = null
)
