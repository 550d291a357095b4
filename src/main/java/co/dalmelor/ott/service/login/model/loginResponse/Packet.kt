/*
 * Plain, non-serializable holder of a packet's uuid, title and optional images.
 */
package co.dalmelor.ott.service.login.model.loginResponse

import co.dalmelor.ott.service.api.model.ProductImageBox

data class Packet(
    val uuid: String,
    val images: ProductImageBox?,
    val title: String
)
