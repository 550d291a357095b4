/*
 * Whether an offer is a time-limited rental or a purchase; this choice picks the payment texts.
 */
package co.dalmelor.ott.vectra.usecase.payment.model

enum class PaymentType {
    RENT,
    BUY
}
