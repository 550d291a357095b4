/*
 * Builds the favourite sections from one cached product list. The first successful download is
 * kept, and all three sections filter that same list, so one download serves channels, movies and
 * series until clear is called. A failed download is not cached, so the next call tries again.
 */
package co.dalmelor.ott.interactor.favourites

import co.dalmelor.ott.service.ProductType
import co.dalmelor.ott.service.favourite.FavouritesService
import co.dalmelor.ott.service.section.model.Product
import co.dalmelor.ott.service.vod.model.VodType
import co.dalmelor.ott.string.CommonStringKey
import co.dalmelor.ott.util.extension.createSectionOrNullIfEmpty

/**
 * The favourites are downloaded once and kept until clear().
 */
class FavouritesInteractorImpl(private val favouritesService: FavouritesService) : FavouritesInteractor {

    /**
     * Null means not downloaded yet, or cleared.
     */
    private var favourites: List<Product>? = null

    override fun clear() {
        favourites = null
    }

    /**
     * Returns the cached list if there is one. Otherwise it downloads the list and stores it only
     * on success, and a failure is passed back unchanged.
     */
    private suspend fun getFavourites(): Result<List<Product>> =
        favourites?.let { Result.success(it) } ?: favouritesService.getFavourites().onSuccess { favourites = it }

    /**
     * Products are picked by CHANNEL type before conversion, so toChannel only receives channel
     * products.
     */
    override suspend fun getFavouriteChannelsSection() = getFavourites().map { products ->
        createSectionOrNullIfEmpty(products.filter { it.type == ProductType.CHANNEL }.map { it.toChannel() }, CommonStringKey.FAVOURITE_CHANNELS)
    }

    override suspend fun getFavouriteMoviesSection() = getFavouriteVods(VodType.MOVIE, CommonStringKey.FAVOURITE_MOVIES)

    override suspend fun getFavouriteSeriesSection() = getFavouriteVods(VodType.SERIES, CommonStringKey.FAVOURITE_SERIES)

    /**
     * Keeps the VOD products, converts them, and then keeps only those of the requested type. That
     * list and the title key go to createSectionOrNullIfEmpty.
     */
    private suspend fun getFavouriteVods(type: VodType, title: CommonStringKey) = getFavourites().map { products ->
        createSectionOrNullIfEmpty(products.filter { it.type == ProductType.VOD }.map { it.toVod() }.filter { it.type == type }, title)
    }
}
