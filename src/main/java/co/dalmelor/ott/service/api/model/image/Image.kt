/*
 * An image's url and miniUrl, each null when absent from the JSON.
 */
package co.dalmelor.ott.service.api.model.image

import kotlinx.serialization.Serializable

@Serializable
data class Image(
    val url: String? = null,
    val miniUrl: String? = null
)
