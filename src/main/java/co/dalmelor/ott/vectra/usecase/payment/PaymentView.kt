/*
 * Contract of the payment screen. It supplies the offer and strings, takes the texts the presenter
 * formats and shows the payment outcome; loading comes from LoadingView.
 */
package co.dalmelor.ott.vectra.usecase.payment

import co.dalmelor.ott.vectra.usecase.base.navigation.Navigator
import co.dalmelor.ott.vectra.usecase.base.view.BaseCommonView
import co.dalmelor.ott.vectra.usecase.base.view.LoadingView
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider
import co.dalmelor.ott.vectra.usecase.payment.model.PaymentConfiguration

interface PaymentView : BaseCommonView<Navigator>, LoadingView, StringFromStringKeyProvider {

    /**
     * Null means there is no offer: the presenter then fills nothing and paying does nothing.
     */
    val paymentConfiguration: PaymentConfiguration?

    fun setTitle(title: String)

    fun setProductName(name: String)

    fun setPrice(price: String)

    fun setPeriod(period: String)

    fun setPayButtonTitle(title: String)

    fun showResult(message: String)
}
