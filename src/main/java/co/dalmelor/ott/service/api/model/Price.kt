/*
 * Rent and buy prices of a product, each null when absent; of picks one.
 */
package co.dalmelor.ott.service.api.model

import co.dalmelor.ott.vectra.usecase.payment.model.PaymentType
import kotlinx.serialization.Serializable

/**
 * A rental lasts rentHours.
 */
@Serializable
data class Price(
    val rent: Float? = null,
    val buy: Float? = null,
    val rentHours: Int? = null
) {
    /**
     * Gives rent for PaymentType.RENT and buy for any other type.
     */
    fun of(type: PaymentType): Float? = if (type == PaymentType.RENT) rent else buy
}
