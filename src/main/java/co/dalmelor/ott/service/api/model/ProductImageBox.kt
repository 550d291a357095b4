/*
 * Image lists of a product, with bg_image read into bgImage and two helpers that pick a first url.
 */
package co.dalmelor.ott.service.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductImageBox(
    @SerialName("bg_image")
    val bgImage: List<ProductImage> = emptyList(),
    val slides: List<ProductImage?>? = null,
    val logo: List<ProductImage> = emptyList(),
    val cover: List<ProductImage?>? = null
) {
    val logoUrl: String?
        get() = logo.firstOrNull()?.url

    /**
     * Falls back to logoUrl when bgImage is empty or its first url is null.
     */
    val posterUrl: String?
        get() = bgImage.firstOrNull()?.url ?: logoUrl
}
