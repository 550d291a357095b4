package co.dalmelor.ott.service.promotion

import kotlinx.serialization.Serializable

/**
 * A price cut on a product, in percent.
 */
@Serializable
data class Promotion(val uuid: String, val description: String, val discountPercent: Int)
