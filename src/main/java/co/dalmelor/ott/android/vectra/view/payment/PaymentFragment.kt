/*
 * Displays the purchase offer for a product and forwards the pay tap to the presenter. The
 * presenter reads paymentConfiguration, which is rebuilt from the fragment arguments on every
 * read. It then fills the title, product, price, period and button text, and reports the outcome
 * through showResult, which unhides a result line. The companion supplies both createBundle and
 * the bundle reader, so callers and this screen share one argument format.
 */
package co.dalmelor.ott.android.vectra.view.payment

import android.view.View
import android.widget.TextView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.bundle.PaymentBundleManager
import co.dalmelor.ott.android.vectra.di.module.NavControllerHolderTag
import co.dalmelor.ott.android.vectra.util.fragment.base.MobileBaseFragment
import co.dalmelor.ott.vectra.usecase.base.navigation.Navigator
import co.dalmelor.ott.vectra.usecase.payment.PaymentPresenter
import co.dalmelor.ott.vectra.usecase.payment.PaymentView
import org.kodein.di.generic.instance

/**
 * The offer to rent or buy a product, and the button that pays for it.
 */
class PaymentFragment : MobileBaseFragment<PaymentPresenter, PaymentView>(), PaymentView {

    /**
     * Named BundleManager so that PaymentFragment.createBundle, which the payment navigator calls,
     * writes the same arguments this screen reads back.
     */
    companion object BundleManager : PaymentBundleManager

    private val _presenter: PaymentPresenter by instance()
    override val presenter: PaymentPresenter get() = _presenter
    override val layoutResId: Int get() = R.layout.fragment_payment
    override val mvpView get() = this
    override val navControllerHolderTag get() = NavControllerHolderTag.MAIN
    override val navigator: Navigator? = null

    override val paymentConfiguration get() = readPaymentConfigurationFromBundle(arguments)

    /**
     * Also used for the pay button; this works because Button extends TextView.
     */
    private fun text(id: Int) = requireView().findViewById<TextView>(id)

    override fun setupView() {
        super.setupView()
        text(R.id.paymentPayBtn).setOnClickListener { presenter.onPayBtnClick() }
    }

    override fun setTitle(title: String) {
        text(R.id.paymentTitleTv).text = title
    }

    override fun setProductName(name: String) {
        text(R.id.paymentProductTv).text = name
    }

    override fun setPrice(price: String) {
        text(R.id.paymentPriceTv).text = price
    }

    override fun setPeriod(period: String) {
        text(R.id.paymentPeriodTv).text = period
    }

    override fun setPayButtonTitle(title: String) {
        text(R.id.paymentPayBtn).text = title
    }

    override fun showResult(message: String) {
        text(R.id.paymentResultTv).apply {
            text = message
            visibility = View.VISIBLE
        }
    }
}
