/*
 * Carries one offer's price, identifier, period and texts as an immutable kotlinx.serialization
 * record, mapping snake_case JSON keys onto properties.
 */
package co.dalmelor.ott.service.vod.model.offers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All properties default to null, so input lacking any key still decodes.
 */
@Serializable
data class OfferContext(
    @SerialName("price")
    val price: Float? = null,
    val section: String? = null,
    @SerialName("offer_id")
    val offerId: String? = null,
    val description: String? = null,
    @SerialName(value = "offer_period")
    val offerPeriod: Int? = null,
    @SerialName(value = "activation_price")
    val activationPrice: Float? = null,
    @SerialName(value = "promo_description")
    val promoDescription: String? = null,
)
