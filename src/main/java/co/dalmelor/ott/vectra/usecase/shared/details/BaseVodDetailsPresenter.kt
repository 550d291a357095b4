/*
 * Loads details for the view's vodUuid through a fetch each subclass supplies, then fills in the
 * title, metadata and description. For an unpaid VOD it records each offer by payment type and
 * shows the matching button. Button clicks look up that record, so a click before the details
 * arrive, or on a paid VOD, does nothing.
 */
package co.dalmelor.ott.vectra.usecase.shared.details

import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.interactor.vodDetails.VodDetailsInteractor
import co.dalmelor.ott.service.vod.model.VodDetails
import co.dalmelor.ott.vectra.usecase.base.BasePresenter
import co.dalmelor.ott.vectra.usecase.payment.model.PaymentConfiguration
import co.dalmelor.ott.vectra.usecase.payment.model.PaymentType
import org.kodein.di.generic.instance

/**
 * Shows a VOD's details; one that is not paid for offers renting and buying at the prices it has,
 * each opening the payment.
 */
abstract class BaseVodDetailsPresenter<ViewType : BaseVodDetailsView<*>, DetailsType : VodDetails> : BasePresenter<ViewType>() {

    protected val interactor: VodDetailsInteractor by KodeinProvider.kodein.instance()

    /**
     * Filled only by showDetails; a payment type with no recorded offer makes its button click do
     * nothing.
     */
    private val offers = mutableMapOf<PaymentType, PaymentConfiguration>()

    protected abstract suspend fun getDetails(uuid: String): Result<DetailsType>

    override fun afterViewAttached() {
        super.afterViewAttached()
        val uuid = view?.vodUuid ?: return
        launchWithLoading { getDetails(uuid).runBlockOrShowError(::showDetails) }
    }

    protected open fun showDetails(details: DetailsType) {
        val vod = details.vod
        val view = view ?: return
        view.setTitle(vod.title)
        // Genre, country and year in that order, skipping nulls; for example, a null genre,
        // country PL and year 2019 give "PL ‧ 2019".
        view.setMetadata(listOfNotNull(details.genre?.name, vod.metadata.country, vod.metadata.year?.toString()).joinToString(" ‧ "))
        // A missing or empty metadata description falls back to the VOD's own description.
        view.setDescription(vod.metadata.description?.takeIf { it.isNotEmpty() } ?: vod.description)
        // Paid content shows no offers and leaves the recorded offers as they were.
        if (details.isPaid()) return
        view.forEachOffer(vod) { type, offer, title ->
            offers[type] = offer
            if (type == PaymentType.RENT) view.showRentButton(title) else view.showBuyButton(title)
        }
    }

    fun onRentBtnClick() = moveToPayment(PaymentType.RENT)

    fun onBuyBtnClick() = moveToPayment(PaymentType.BUY)

    private fun moveToPayment(type: PaymentType) {
        offers[type]?.let { view?.navigator?.moveToPayments(it) }
    }
}
