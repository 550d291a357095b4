/*
 * Loads the subscriber's favourites, splits them by product type into four selectable lists, and
 * runs the delete mode over all four at once. The four adapters share the base presenter's mode
 * provider, and each gets its own tap action. The combined handler lets the base class count and
 * clear marks across every list. A deletion toggles the favourite state of each marked item and
 * then loads the whole list again.
 */
package co.dalmelor.ott.vectra.usecase.favourites

import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.repository.channel.available.AvailableProductService
import co.dalmelor.ott.service.ProductType
import co.dalmelor.ott.service.favourite.FavouritesService
import co.dalmelor.ott.service.vod.model.VodType
import co.dalmelor.ott.util.extension.applyAvailability
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.delete.DeleteModePresenter
import co.dalmelor.ott.vectra.usecase.base.delete.SelectableItemsHandler
import co.dalmelor.ott.vectra.usecase.base.model.Selectable
import co.dalmelor.ott.vectra.usecase.channel.model.ChannelTile
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile
import co.dalmelor.ott.vectra.usecase.shared.adapter.SelectableChannelListAdapter
import co.dalmelor.ott.vectra.usecase.shared.adapter.SelectableProgrammeListAdapter
import co.dalmelor.ott.vectra.usecase.shared.adapter.SelectableVodListAdapter
import co.dalmelor.ott.vectra.usecase.shared.model.SelectableChannelTile
import co.dalmelor.ott.vectra.usecase.shared.model.SelectableProgrammeTile
import co.dalmelor.ott.vectra.usecase.shared.model.SelectableVodTile
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile
import org.kodein.di.generic.instance

/**
 * The subscriber's favourites by kind, with a delete mode that takes the marked ones out of the
 * favourites; after that the favourites are read again.
 */
class FavouritesPresenter : DeleteModePresenter<Selectable, FavouritesView>() {

    private val favouritesService: FavouritesService by KodeinProvider.kodein.instance()
    private val availableProductService: AvailableProductService by KodeinProvider.kodein.instance()

    private val channels = SelectableChannelListAdapter(selectingModeProvider, createOnTileTapAction())
    private val programmes = SelectableProgrammeListAdapter(selectingModeProvider, createOnTileTapAction())
    private val movies = SelectableVodListAdapter(selectingModeProvider, createOnTileTapAction())
    private val series = SelectableVodListAdapter(selectingModeProvider, createOnTileTapAction())
    /**
     * Fixed order of the four lists, used when combining marks and items.
     */
    private val lists = listOf(channels, programmes, movies, series)

    override val adapter = object : SelectableItemsHandler<Selectable> {
        // Gathers marks from all four lists, channels first, so the title counts them together.
        override fun getMarkedItems() = lists.flatMap { it.getMarkedItems() }

        override fun clearItemSelectionAndNotifyAboutChange() = lists.forEach { it.clearItemSelectionAndNotifyAboutChange() }
    }

    override val defaultTitleBarTitle = StringKey.FAVOURITES__NAV_TITLE

    override fun afterViewAttached() {
        super.afterViewAttached()
        view?.setAdapters(channels, programmes, movies, series)
        launchWithLoading { loadFavourites() }
    }

    private suspend fun loadFavourites() {
        // mapCatching turns a failed availability read into a failed Result, so a failure from
        // either call goes to the single error path.
        favouritesService.getFavourites().mapCatching { products ->
            val available = availableProductService.getAvailableProductUuids().getOrThrow()
            products to available
        }.runBlockOrShowError { (products, available) ->
            fun ofType(type: ProductType) = products.filter { it.type == type }
            // Each channel is combined with the available product uuids through applyAvailability
            // before its tile is built.
            channels.setItemsAndNotifyAboutChange(ofType(ProductType.CHANNEL).map {
                SelectableChannelTile(ChannelTile.from(it.toChannel() applyAvailability available))
            })
            programmes.setItemsAndNotifyAboutChange(ofType(ProductType.PROGRAM).map { SelectableProgrammeTile(ProgrammeTile.from(it.toProgramme(), null)) })
            // Only VODs of the series type go to series; every other VOD counts as a movie.
            val (seriesVods, movieVods) = ofType(ProductType.VOD).map { it.toVod() }.partition { it.type == VodType.SERIES }
            movies.setItemsAndNotifyAboutChange(movieVods.map { SelectableVodTile(VodTile.from(it)) })
            series.setItemsAndNotifyAboutChange(seriesVods.map { SelectableVodTile(VodTile.from(it)) })
            // The no-content view appears only when all four lists are empty.
            handleContentPresence(lists.flatMap { it.items })
            // Each section is shown only while its list has items.
            view?.showSections(channels.items.isNotEmpty(), programmes.items.isNotEmpty(), movies.items.isNotEmpty(), series.items.isNotEmpty())
        }
    }

    override fun deleteItems(items: List<Selectable>) = launchWithLoading {
        runCatching {
            // Toggled one at a time. The first failure stops the rest and shows the error; success
            // needs no further action.
            items.forEach { favouritesService.toggleFavoriteState(it.uuid, productTypeOf(it)).getOrThrow() }
        }.runBlockOrShowError { }
        // Runs after both success and failure, so the lists are always rebuilt from the service.
        loadFavourites()
    }

    /**
     * Movies and series both map to VOD. For example, one marked channel and two marked movies
     * give toggles of CHANNEL, VOD and VOD.
     */
    private fun productTypeOf(tile: Selectable) = when (tile) {
        is SelectableChannelTile -> ProductType.CHANNEL
        is SelectableProgrammeTile -> ProductType.PROGRAM
        else -> ProductType.VOD
    }
}
