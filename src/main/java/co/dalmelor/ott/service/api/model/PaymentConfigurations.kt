package co.dalmelor.ott.service.api.model

import co.dalmelor.ott.service.vod.model.Episode
import co.dalmelor.ott.vectra.usecase.payment.model.PaymentConfiguration
import co.dalmelor.ott.vectra.usecase.payment.model.PaymentType

/**
 * The offer to rent or buy a product, or null when the product has no such price.
 */
fun buildPaymentConfiguration(uuid: String, name: String, price: Price?, type: PaymentType): PaymentConfiguration? =
    price?.of(type)?.let {
        PaymentConfiguration(uuid, name, it, type, price.rentHours.takeIf { type == PaymentType.RENT }, null, null)
    }

fun Episode.buildPaymentConfiguration(type: PaymentType) = buildPaymentConfiguration(uuid, title, price, type)
