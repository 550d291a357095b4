package co.dalmelor.ott.vectra.tvusecase.offerDetails.email

/**
 * An order of an offer, with its documents as pairs of name and address.
 */
data class OrderDetails(
    val offerUuid: String,
    val email: String,
    val orderId: String,
    val documents: List<Pair<String, String>>
)
