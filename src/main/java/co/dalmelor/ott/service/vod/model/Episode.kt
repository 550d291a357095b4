package co.dalmelor.ott.service.vod.model

import co.dalmelor.ott.service.api.model.Price
import co.dalmelor.ott.vectra.usecase.payment.model.PaymentType
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The episode's number is its order in the season. Whether it is paid for is not sent with it: the
 * season's reader sets it from the subscriber's products.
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
    val price: Price
) {
    val number: Int? get() = order

    @Transient
    var isPaid: Boolean = false

    fun getPrice(type: PaymentType) = price.of(type)
}
