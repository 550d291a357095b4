/*
 * Plain holder of a banner's uuid, title, raw type and subtype, images and optional link.
 */
package co.dalmelor.ott.service.section.model

import co.dalmelor.ott.service.api.model.ProductImageBox

data class Banner(
    val uuid: String,
    val title: String,
    val typeRaw: String,
    val subtypeRaw: String?,
    val images: ProductImageBox,
    val linkUrl: String?
)
