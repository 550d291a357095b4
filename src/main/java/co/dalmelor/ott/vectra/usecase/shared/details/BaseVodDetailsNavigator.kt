package co.dalmelor.ott.vectra.usecase.shared.details

import co.dalmelor.ott.vectra.usecase.base.navigation.Navigator
import co.dalmelor.ott.vectra.usecase.payment.model.PaymentConfiguration

/**
 * The details of something that can be rented or bought go to the payment for it.
 */
interface BaseVodDetailsNavigator : Navigator {

    fun moveToPayments(paymentConfiguration: PaymentConfiguration)
}
