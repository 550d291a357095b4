/*
 * On attach the presenter fills the screen from the view's paymentConfiguration, choosing title,
 * price and period texts for RENT or BUY. Paying sends the same configuration to
 * PaymentInteractor. A failure is logged on the view, and the success or failure text is then
 * shown.
 */
package co.dalmelor.ott.vectra.usecase.payment

import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.interactor.payment.PaymentInteractor
import co.dalmelor.ott.util.string.StringFormatter
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.BasePresenter
import co.dalmelor.ott.vectra.usecase.payment.model.PaymentType
import org.kodein.di.generic.instance

/**
 * Shows the offer it is given and pays for it, then tells how the payment ended.
 */
class PaymentPresenter : BasePresenter<PaymentView>() {

    private val interactor: PaymentInteractor by KodeinProvider.kodein.instance()

    override fun afterViewAttached() {
        super.afterViewAttached()
        val view = view ?: return
        // Without a configuration, nothing on the screen is filled.
        val offer = view.paymentConfiguration ?: return
        val isRent = offer.type == PaymentType.RENT
        // If StringFormatter returns null, the unformatted string is shown.
        fun format(key: StringKey, value: Any) = view.getString(key).let { StringFormatter.format(it, value) ?: it }
        view.setTitle(view.getString(if (isRent) StringKey.PAYMENT__SCREEN_TITLE_RENT else StringKey.PAYMENT__SCREEN_TITLE_BUY))
        view.setProductName(offer.productName)
        view.setPrice(format(if (isRent) StringKey.PAYMENT__TYPE_RENT_TEXT else StringKey.PAYMENT__TYPE_BUY_TEXT, offer.price))
        // A rental with no periodInHours shows 0 hours; a purchase shows the unlimited text.
        view.setPeriod(if (isRent) format(StringKey.PAYMENT__AVAILABLE_TITLE, offer.periodInHours ?: 0)
            else view.getString(StringKey.PAYMENT__AVAILABLE_INFINITE_TITLE))
        view.setPayButtonTitle(view.getString(StringKey.PAYMENT__BUY_RENT_BTN_TITLE))
    }

    fun onPayBtnClick() {
        // The configuration is read again at click time; if it is null, nothing is paid.
        val offer = view?.paymentConfiguration ?: return
        launchWithLoading {
            // A failure is logged first, and then both outcomes end in showResult.
            interactor.pay(offer)
                .onFailure { view?.logInternalError(it.toString()) }
                .let { view?.apply { showResult(getString(if (it.isSuccess) StringKey.PAYMENT__SUCCESS_TEXT else StringKey.PAYMENT__FAILURE_TEXT)) } }
        }
    }
}
