/*
 * Loads a season by the view's seasonUuid, fills the episode list, and sets up the season-level
 * and episode-level rent, buy and play buttons. Each offer button goes through showOffer, which
 * either gives it a title and action or hides it and clears its action. Selecting an episode,
 * whether on load or by a tap, rewrites the selected flag on every tile and refreshes the episode
 * panel, so the adapter's items are the state shared between the list and the panel.
 */
package co.dalmelor.ott.vectra.usecase.seriesDetails.season

import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.interactor.season.SeasonDetailsInteractor
import co.dalmelor.ott.service.api.model.buildPaymentConfiguration
import co.dalmelor.ott.service.asset.AssetUrlBuilder
import co.dalmelor.ott.service.vod.model.SeasonDetails
import co.dalmelor.ott.util.string.StringFormatter
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.BasePresenter
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider
import co.dalmelor.ott.vectra.usecase.payment.model.PaymentConfiguration
import co.dalmelor.ott.vectra.usecase.payment.model.PaymentType
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.list.EpisodeListAdapter
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.list.EpisodeTapAction
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.model.EpisodeTile
import org.kodein.di.generic.instance

/**
 * A season: its episodes, and the offers for the season while some episode is not paid for. The
 * selected episode plays when paid for, else offers its own renting and buying.
 */
class SeasonDetailsPresenter : BasePresenter<SeasonDetailsView>() {

    private val interactor: SeasonDetailsInteractor by KodeinProvider.kodein.instance()
    /**
     * Handed to EpisodeTile.from together with the strings when the tiles are made.
     */
    private val assetUrlBuilder: AssetUrlBuilder by KodeinProvider.kodein.instance()

    /**
     * Tile taps go to selectEpisode, the same path the first episode takes after loading.
     */
    private val adapter = EpisodeListAdapter(object : EpisodeTapAction {
        override fun onTap(tile: EpisodeTile) = selectEpisode(tile)
    })

    /**
     * Read again on each use, so it follows the current view. It is null while no view is attached
     * or when the view does not provide strings.
     */
    private val strings get() = view as? StringFromStringKeyProvider

    override fun afterViewAttached() {
        super.afterViewAttached()
        // Without a view there is no seasonUuid to load, so nothing happens.
        val view = view ?: return
        view.setEpisodeListAdapter(adapter)
        launchWithLoading { interactor.getSeason(view.seasonUuid).runBlockOrShowError(::showSeason) }
    }

    private fun showSeason(season: SeasonDetails) {
        val view = view ?: return
        // Every tile carries the season's order as its season number.
        adapter.setItemsAndNotifyAboutChange(season.episodes.map { EpisodeTile.from(it, strings, assetUrlBuilder, seasonNumber = season.order) })
        // Season offers appear only while some episode is unpaid. Because all on an empty list is
        // true, a season with no episodes shows no season offers.
        val isPaid = season.episodes.all { it.isPaid }
        // Null when every episode is paid; otherwise the built configuration for that payment
        // type, under the season's title or an empty one.
        fun offer(type: PaymentType) = buildPaymentConfiguration(season.uuid, season.metadata.title.orEmpty(), season.price, type)
            .takeUnless { isPaid }
        showOffer(offer(PaymentType.RENT), StringKey.SERIES_DETAILS_RENT_SEASON_WITH_PRICE, view::addSeasonRentButtonWithTitle,
            view::hideSeasonRentButton, view::setRentSeasonBtnAction)
        showOffer(offer(PaymentType.BUY), StringKey.SERIES_DETAILS_BUY_SEASON_WITH_PRICE, view::addSeasonBuyButtonWithTitle,
            view::hideSeasonBuyButton, view::setBuySeasonBtnAction)
        // Preselects the first episode. With no episodes nothing is selected and the episode panel
        // is left untouched.
        adapter.items.firstOrNull()?.let(::selectEpisode)
    }

    private fun selectEpisode(tile: EpisodeTile) {
        val view = view ?: return
        // Only tiles whose uuid matches the tapped one become selected, and the adapter shows this
        // by undimming them.
        adapter.items.forEach { it.isSelected = it.uuid == tile.uuid }
        adapter.notifyAboutChange()
        // Scrolls to the tapped tile's position in the current items.
        view.scrollToEpisodeAtPosition(adapter.items.indexOfFirst { it.uuid == tile.uuid })
        view.setEpisodeTitle(tile.episodeTitleWithNumber)
        view.setEpisodeDescription(tile.description)
        // A paid episode gets a play button. An unpaid one has the button hidden and its action
        // cleared, so an earlier episode's play action cannot fire.
        if (tile.isPaid) {
            view.addEpisodePlayButtonWithTitle(strings?.getString(StringKey.VOD_DETAILS__PLAY_BTN_TITLE))
            view.setPlayEpisodeBtnAction { view.navigator?.moveToVodPlayer(tile.uuid) }
        } else {
            view.hideEpisodePlayButton()
            view.setPlayEpisodeBtnAction(null)
        }
        // Episode offers are withheld for a paid episode, whatever configurations its tile
        // carries.
        showOffer(tile.rentPaymentConfiguration.takeUnless { tile.isPaid }, StringKey.SERIES_DETAILS_RENT_EPISODE_WITH_PRICE,
            view::addEpisodeRentButtonWithTitle, view::hideEpisodeRentButton, view::setRentEpisodeBtnAction)
        showOffer(tile.buyPaymentConfiguration.takeUnless { tile.isPaid }, StringKey.SERIES_DETAILS_BUY_EPISODE_WITH_PRICE,
            view::addEpisodeBuyButtonWithTitle, view::hideEpisodeBuyButton, view::setBuyEpisodeBtnAction)
    }

    /**
     * A button with the offer's price in its title opens the payment; with no offer it is hidden.
     */
    private fun showOffer(
        offer: PaymentConfiguration?,
        titleKey: StringKey,
        add: (String?) -> Unit,
        hide: () -> Unit,
        setAction: ((() -> Unit)?) -> Unit
    ) {
        // The action is cleared along with hiding, so an earlier offer cannot open after its
        // button is gone.
        if (offer == null) {
            hide()
            setAction(null)
            return
        }
        // The price is formatted into the string; if formatting gives null, the plain string is
        // used, and with no strings the title is null.
        add(strings?.getString(titleKey)?.let { StringFormatter.format(it, offer.price) ?: it })
        // The lambda captures this offer, so the button opens the payment for the configuration
        // that was current when the action was set.
        setAction { view?.navigator?.moveToPayments(offer) }
    }
}
