package co.dalmelor.ott.vectra.tvusecase.offers.model

/**
 * An offer as its details show it: enabled once activated, else with its prices, period and
 * promotion.
 */
data class OfferDetailsTile(
    val title: String,
    val isEnabled: Boolean?,
    val promoDescription: String?,
    val offerPeriod: Int?,
    val activationPrice: Float?,
    val offerPrice: Float?
)
