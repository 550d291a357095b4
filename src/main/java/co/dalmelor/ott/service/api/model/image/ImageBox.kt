/*
 * Background images read from the bg_image key, empty when it is absent.
 */
package co.dalmelor.ott.service.api.model.image

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageBox(
    @SerialName("bg_image")
    val bgImage: List<Image> = emptyList()
)
