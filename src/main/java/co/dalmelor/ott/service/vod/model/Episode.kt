package co.dalmelor.ott.service.vod.model

import co.dalmelor.ott.service.api.model.Price
import co.dalmelor.ott.vectra.usecase.payment.model.PaymentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The episode's number is its order in the season; paid tells whether the subscriber has it.
 */
@Serializable
data class Episode(
    val uuid: String,
    val title: String,
    val description: String,
    val year: Int,
    val order: Int,
    val seasonOrder: Int,
    val duration: Int,
    val price: Price,
    @SerialName("paid") val isPaid: Boolean = false
) {
    val number: Int? get() = order

    fun getPrice(type: PaymentType) = price.of(type)
}
