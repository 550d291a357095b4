/*
 * One image reference, whose url may be absent.
 */
package co.dalmelor.ott.service.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductImage(val url: String? = null)
