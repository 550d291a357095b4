/*
 * Writes a PaymentConfiguration into a Bundle under fixed keys and rebuilds it, with the payment
 * type stored by its enum name and parsed back with valueOf. Reading a null bundle yields null,
 * while missing string fields fall back to placeholder constants.
 */
package co.dalmelor.ott.android.vectra.common.bundle

import android.os.Bundle
import androidx.core.os.bundleOf
import co.dalmelor.ott.vectra.usecase.payment.model.PaymentConfiguration
import co.dalmelor.ott.vectra.usecase.payment.model.PaymentType

interface PaymentBundleManager {
    /**
     * A null periodInHours is written as 0 and read back as 0, so a round trip turns null into 0.
     * titleTreatmentUrl and backgroundUrl stay nullable in both directions.
     */
    fun createBundle(paymentConfiguration: PaymentConfiguration): Bundle = bundleOf(
        PRODUCT_UUID to paymentConfiguration.productUuid,
        PRODUCT_NAME to paymentConfiguration.productName,
        PRICE to paymentConfiguration.price,
        PAYMENT_TYPE to paymentConfiguration.type.name,
        PERIOD_IN_HOURS to (paymentConfiguration.periodInHours ?: PERIOD_IN_HOURS_WHEN_NULL),
        TITLE_TREATMENT to paymentConfiguration.titleTreatmentUrl,
        BACKGROUND to paymentConfiguration.backgroundUrl
    )

    fun readPaymentConfigurationFromBundle(bundle: Bundle?): PaymentConfiguration? {
        return bundle?.let { createPaymentConfigurationFromBundle(it) }
    }

    private fun createPaymentConfigurationFromBundle(bundle: Bundle): PaymentConfiguration {
        // Bundle.getFloat and getInt return 0 for a missing key, so price and periodInHours
        // default to zero. A missing type name falls back to BUY before valueOf is called.
        return PaymentConfiguration(
            productUuid = bundle.getString(PRODUCT_UUID) ?: NULL_PRODUCT_UUID,
            productName = bundle.getString(PRODUCT_NAME) ?: NULL_PRODUCT_NAME,
            price = bundle.getFloat(PRICE),
            type = PaymentType.valueOf(bundle.getString(PAYMENT_TYPE) ?: NULL_PAYMENT_TYPE),
            periodInHours = bundle.getInt(PERIOD_IN_HOURS),
            titleTreatmentUrl = bundle.getString(TITLE_TREATMENT),
            backgroundUrl = bundle.getString(BACKGROUND)
        )
    }

    companion object {
        private const val PRODUCT_UUID = "PRODUCT_UUID"
        private const val NULL_PRODUCT_UUID = "NULL_PRODUCT_UUID"
        private const val PRODUCT_NAME = "PRODUCT_NAME"
        private const val NULL_PRODUCT_NAME = "NULL_PRODUCT_NAME"
        private const val PRICE = "PRICE"
        private const val PAYMENT_TYPE = "TYPE"
        private const val NULL_PAYMENT_TYPE = "BUY"
        private const val PERIOD_IN_HOURS = "PERIOD_IN_HOURS"
        private const val PERIOD_IN_HOURS_WHEN_NULL = 0
        private const val TITLE_TREATMENT = "TITLE_TREATMENT"
        private const val BACKGROUND = "BACKGROUND"
    }
}
