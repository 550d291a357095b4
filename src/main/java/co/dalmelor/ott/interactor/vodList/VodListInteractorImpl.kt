/*
 * Adapts the API client, favourites, promotion and availability services into Vod-based results
 * for VOD lists. List queries delegate to the API client and convert each returned item with toVod
 * inside the Result. Sorting and genre choices are handed to two channel repositories. The two
 * section builders keep only VOD-typed products, apply availability from a separately fetched set
 * of uuids, and pass the list with a string key to createSectionOrNullIfEmpty.
 */
package co.dalmelor.ott.interactor.vodList

import co.dalmelor.ott.repository.base.ChannelListenerRepository
import co.dalmelor.ott.repository.channel.available.AvailableProductService
import co.dalmelor.ott.service.ProductType
import co.dalmelor.ott.service.api.client.api.ApiClientService
import co.dalmelor.ott.service.api.model.Buyable
import co.dalmelor.ott.service.api.model.Section
import co.dalmelor.ott.service.api.model.sorting.SortingDirection
import co.dalmelor.ott.service.api.model.sorting.SortingOrder
import co.dalmelor.ott.service.favourite.FavouritesService
import co.dalmelor.ott.service.promotion.Promotion
import co.dalmelor.ott.service.promotion.PromotionService
import co.dalmelor.ott.service.section.model.Product
import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.service.vod.model.VodGenre
import co.dalmelor.ott.service.vod.model.VodType
import co.dalmelor.ott.string.CommonStringKey
import co.dalmelor.ott.util.extension.applyAvailability
import co.dalmelor.ott.util.extension.createSectionOrNullIfEmpty
import co.dalmelor.ott.vectra.usecase.vodSorting.orderAndDirection.model.VodSorting

class VodListInteractorImpl(
    private val apiClientService: ApiClientService,
    private val sortingRepository: ChannelListenerRepository<VodSorting>,
    private val genreRepository: ChannelListenerRepository<VodGenre>,
    private val promotionService: PromotionService,
    private val favouritesService: FavouritesService,
    private val availableProductService: AvailableProductService
) : VodListInteractor {

    /**
     * Uses map rather than mapCatching, so an exception thrown by toVod escapes this call instead
     * of becoming a failed Result.
     */
    override suspend fun getSectionItemsForGroupId(
        groupId: Int,
        maxResults: Int,
        offset: Int,
        order: SortingOrder?,
        orderDirection: SortingDirection?
    ): Result<List<Vod>> =
        apiClientService.getSectionProducts(groupId, maxResults, offset, order, orderDirection)
            .map { list -> list.map { it.toVod() } }

    override suspend fun getSectionItemsForGenreId(
        genreId: String,
        type: VodType,
        maxResults: Int,
        offset: Int
    ): Result<List<Vod>> {
        // Named arguments select the genre-based getList overload. Any exception thrown while
        // converting with toVod becomes a failure Result.
        return apiClientService.getList(
            productType = type.asParameter,
            genre = genreId,
            maxResults = maxResults,
            offset = offset
        ).mapCatching { list ->
            list.map { it.toVod() }
        }
    }

    override suspend fun getVodList(
        type: VodType,
        genreId: String?,
        order: SortingOrder?,
        orderDirection: SortingDirection?,
        maxResults: Int,
        offset: Int
    ): Result<List<Vod>> {
        // Arguments are positional, so their order must match getList's parameters. A null genreId
        // is passed through unchanged.
        return apiClientService.getList(type.asParameter, genreId, order, orderDirection, maxResults, offset)
            .mapCatching { list ->
                list.map { it.toVod() }
            }
    }

    /**
     * Non-suspending: the sorting is handed to sortingRepository via offerValue, and nothing is
     * returned to the caller.
     */
    override fun sendSorting(sorting: VodSorting) {
        sortingRepository.offerValue(sorting)
    }

    /**
     * Non-suspending, like sendSorting: the genre is handed to genreRepository via offerValue.
     */
    override fun sendGenre(genre: VodGenre) {
        genreRepository.offerValue(genre)
    }

    override suspend fun getBestPromotion(buyable: Buyable): Promotion? =
        promotionService.getBestPromotion(buyable)

    /**
     * The availability uuids are fetched only after getAvailableProducts succeeds. If that uuid
     * fetch fails, an empty set is used and the section is still built rather than failing.
     */
    override suspend fun getAvailableVodsSection(): Result<Section<Vod>?> {
        return apiClientService.getAvailableProducts()
            .mapCatching { products ->
                createSectionOrNullIfEmpty(
                    products.toFilteredVodsWithAvailability(getAvailableProductUuidsOrDefault()),
                    CommonStringKey.AVAILABLE_VODS
                )
            }
    }

    /**
     * Unlike the available-products section, this also drops every Vod whose isAvailable() is
     * false after availability has been applied.
     */
    override suspend fun getAvailableFavouriteVodsSection(): Result<Section<Vod>?> {
        return favouritesService.getFavourites()
            .mapCatching { products ->
                createSectionOrNullIfEmpty(
                    products.toFilteredVodsWithAvailability(getAvailableProductUuidsOrDefault())
                        .filter { it.isAvailable() },
                    CommonStringKey.AVAILABLE_FAVOURITE_VODS
                )
            }
    }

    /**
     * Filtering runs before mapping, so products of other types never reach toVod or
     * applyAvailability.
     */
    private fun List<Product>.toFilteredVodsWithAvailability(availableProductUuids: Set<String>) =
        filter { it.type == ProductType.VOD }
            .map { it.toVod().applyAvailability(availableProductUuids) }

    // Falls back to the given set when the available product uuids can't be fetched.
    private suspend fun getAvailableProductUuidsOrDefault(default: Set<String> = setOf()) =
        availableProductService.getAvailableProductUuids().getOrElse { default }
}
