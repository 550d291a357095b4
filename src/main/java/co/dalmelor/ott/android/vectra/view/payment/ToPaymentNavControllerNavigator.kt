/*
 * Fulfils the VOD details navigator's move to payment by following the payment action, with the
 * configuration packed by PaymentFragment's bundle manager, which that screen reads back.
 */
package co.dalmelor.ott.android.vectra.view.payment

import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.common.view.navigation.NavigatingNavControllerNavigator
import co.dalmelor.ott.vectra.usecase.payment.model.PaymentConfiguration
import co.dalmelor.ott.vectra.usecase.shared.details.BaseVodDetailsNavigator

interface ToPaymentNavControllerNavigator : BaseVodDetailsNavigator, NavigatingNavControllerNavigator {

    override fun moveToPayments(paymentConfiguration: PaymentConfiguration) =
        navigate(R.id.action_to_payment, PaymentFragment.createBundle(paymentConfiguration))
}
