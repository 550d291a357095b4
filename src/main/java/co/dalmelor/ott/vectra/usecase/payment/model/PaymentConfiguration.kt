package co.dalmelor.ott.vectra.usecase.payment.model

/**
 * What the payment screen offers: renting (for periodInHours) or buying a product at a price.
 */
data class PaymentConfiguration(
    val productUuid: String,
    val productName: String,
    val price: Float,
    val type: PaymentType,
    val periodInHours: Int?,
    val titleTreatmentUrl: String?,
    val backgroundUrl: String?
)
