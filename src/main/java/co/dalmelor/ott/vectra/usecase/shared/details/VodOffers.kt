package co.dalmelor.ott.vectra.usecase.shared.details

import co.dalmelor.ott.service.api.model.buildPaymentConfiguration
import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.util.string.StringFormatter
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider
import co.dalmelor.ott.vectra.usecase.payment.model.PaymentConfiguration
import co.dalmelor.ott.vectra.usecase.payment.model.PaymentType

/**
 * Each offer that a VOD has a price for, with the title of its button: rent or buy for that price.
 */
fun StringFromStringKeyProvider.forEachOffer(vod: Vod, action: (PaymentType, PaymentConfiguration, String) -> Unit) =
    PaymentType.values().forEach { type ->
        buildPaymentConfiguration(vod.uuid, vod.title, vod.prices, type)?.let { offer ->
            val title = getString(if (type == PaymentType.RENT) StringKey.VOD_DETAILS__RENT_BTN_TITLE else StringKey.VOD_DETAILS__BUY_BTN_TITLE)
            action(type, offer, StringFormatter.format(title, offer.price) ?: title)
        }
    }
