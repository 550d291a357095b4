/*
 * Drives a VOD details screen on TV. Once the view is attached, it loads the details for the
 * view's uuid under a loading state, shows the title, metadata and description, and then calls
 * configureButtons. Subclasses fill configureButtons using getPlayButtons or getBuyAndRentButtons.
 * The offers met while showing buy and rent buttons are kept by payment type, and they and the
 * stored uuid later serve the play, buy and rent clicks. Subclasses also supply player navigation
 * and can add a genre row through getVodsFromGenre and addSectionToAdapter.
 */
package co.dalmelor.ott.vectra.tvusecase.productDetails

import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.interactor.vodDetails.VodDetailsInteractor
import co.dalmelor.ott.service.api.model.Buyable
import co.dalmelor.ott.service.promotion.Promotion
import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.service.vod.model.VodDetails
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.TvVodTileCellView
import co.dalmelor.ott.vectra.usecase.base.BasePresenter
import co.dalmelor.ott.vectra.usecase.home.model.TitledSection
import co.dalmelor.ott.vectra.usecase.payment.model.PaymentConfiguration
import co.dalmelor.ott.vectra.usecase.payment.model.PaymentType
import co.dalmelor.ott.vectra.usecase.shared.details.forEachOffer
import co.dalmelor.ott.vectra.usecase.shared.sections.SectionTile
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance

/**
 * A VOD's details on TV: the subclass picks its buttons; buying and renting open the payment at
 * the VOD's price.
 */
abstract class BaseProductDetailsPresenter<V : ProductDetailsView> : BasePresenter<V>() {

    protected val interactor: VodDetailsInteractor by KodeinProvider.kodein.instance()

    /**
     * Filled by getBuyAndRentButtons with one offer per payment type, and a later offer of the
     * same type replaces an earlier one. moveToPayment reads it, so a click before loading does
     * nothing.
     */
    private val offers = mutableMapOf<PaymentType, PaymentConfiguration>()

    /**
     * Set by showProductDetails. It stays null until the details load, so an earlier play click
     * does nothing.
     */
    private var uuid: String? = null

    /**
     * Launches in the presenter's scope and calls back only when a best promotion exists. With
     * none, the callback never runs.
     */
    val promotionPricesProvider: (Buyable, (Promotion) -> Unit) -> Unit = { buyable, onPromotion ->
        launch { interactor.getBestPromotion(buyable)?.let(onPromotion) }
    }

    abstract fun navigateToPlayer(uuid: String, seriesUuid: String?, seasonNumber: Int?)

    override fun afterViewAttached() {
        super.afterViewAttached()
        // With no view attached there is no uuid to ask for, so nothing loads.
        val uuid = view?.vodUuid ?: return
        launchWithLoading {
            interactor.getVodDetails(uuid)
                .onSuccess { details ->
                    showProductDetails(details)
                    // Buttons are configured only after the details are shown, so uuid is already
                    // set when a button appears.
                    configureButtons(details)
                }
                .onFailure(::showError)
        }
    }

    open fun showProductDetails(details: VodDetails) {
        val vod = details.vod
        uuid = vod.uuid
        view?.apply {
            setTitle(vod.title)
            // Missing parts are dropped. For example, genre "Drama", no country and year 2020 give
            // "Drama ‧ 2020".
            setMetadata(listOfNotNull(details.genre?.name, vod.metadata.country, vod.metadata.year?.toString()).joinToString(" ‧ "))
            // A null or empty metadata description falls back to the VOD's own description.
            setDescription(vod.metadata.description?.takeIf { it.isNotEmpty() } ?: vod.description)
        }
    }

    open suspend fun configureButtons(details: VodDetails) {
    }

    suspend fun getPlayButtons() {
        view?.apply { showPlayButton(getString(StringKey.VOD_DETAILS__PLAY_BTN_TITLE)) }
    }

    suspend fun getBuyAndRentButtons(details: VodDetails) {
        val view = view ?: return
        val vod = details.vod
        view.forEachOffer(vod) { type, offer, title ->
            offers[type] = offer
            // RENT gets the rent button, and any other type gets the buy button.
            if (type == PaymentType.RENT) view.showRentButton(title) else view.showBuyButton(title)
        }
    }

    suspend fun getVodsFromGenre(genreId: String): Result<TitledSection<Vod>> =
        interactor.getVodsFromGenre(genreId).map { vods ->
            TitledSection(null, view?.getString(StringKey.VOD_DETAILS__FROM_THIS_GENRE).orEmpty(), vods.toMutableList())
        }

    fun addSectionToAdapter(sectionTile: SectionTile<VodTile, TvVodTileCellView>) {
        view?.addNestedRowSection(sectionTile)
    }

    fun onPlayBtnClick() {
        uuid?.let { navigateToPlayer(it, null, null) }
    }

    fun onBuyBtnClick() = moveToPayment(PaymentType.BUY)

    fun onRentBtnClick() = moveToPayment(PaymentType.RENT)

    private fun moveToPayment(type: PaymentType) {
        // A type with no stored offer, or a missing view, leads to no navigation.
        offers[type]?.let { view?.navigator?.moveToPayments(it) }
    }
}
