/*
 * Exposes a VOD item's details, series details, genre listings, recommendations, favourite state,
 * promotions and provider logo URLs, mostly by passing each call straight to an injected service.
 * Genre listing is the one path with its own logic: API products are converted to VODs and marked
 * with availability from AvailableProductService. Description metadata and play commands are not
 * returned but pushed into two ChannelListenerRepository instances for their listeners. No state
 * is kept beyond the injected collaborators.
 */
package co.dalmelor.ott.interactor.vodDetails

import co.dalmelor.ott.interactor.player.PlayCommandParameters
import co.dalmelor.ott.interactor.recommendations.RecommendationsInteractor
import co.dalmelor.ott.repository.base.ChannelListenerRepository
import co.dalmelor.ott.repository.channel.available.AvailableProductService
import co.dalmelor.ott.service.ProductType
import co.dalmelor.ott.service.api.client.api.ApiClientService
import co.dalmelor.ott.service.api.model.Buyable
import co.dalmelor.ott.service.api.model.sorting.SortingDirection
import co.dalmelor.ott.service.api.model.sorting.SortingOrder
import co.dalmelor.ott.service.asset.AssetUrlBuilder
import co.dalmelor.ott.service.favourite.FavouritesService
import co.dalmelor.ott.service.promotion.PromotionService
import co.dalmelor.ott.service.vod.VodService
import co.dalmelor.ott.service.vod.model.VodType
import co.dalmelor.ott.util.extension.applyAvailability
import co.dalmelor.ott.vectra.usecase.shared.description.VodDescriptionWithMetadata

class VodDetailsInteractorImpl(
    private val apiClientService: ApiClientService,
    private val vodService: VodService,
    private val recommendationsInteractor: RecommendationsInteractor,
    private val favouritesService: FavouritesService,
    private val descriptionWithMetadataRepository: ChannelListenerRepository<VodDescriptionWithMetadata>,
    private val playCommandRepository: ChannelListenerRepository<PlayCommandParameters>,
    private val assetUrlBuilder: AssetUrlBuilder,
    private val promotionService: PromotionService,
    private val availableProductService: AvailableProductService,
) : VodDetailsInteractor {

    override suspend fun getVodDetails(uuid: String) = vodService.getVodDetails(uuid)

    override suspend fun getSeriesDetails(uuid: String) = vodService.getSeriesDetails(uuid)

    /**
     * Requests only the first page of VOD products in the genre, sorted by title ascending, using
     * the companion's limit and offset. mapCatching turns an exception thrown during conversion
     * into a failed Result instead of letting it escape. The availability lookup sits inside the
     * per-product lambda, so it runs once for each product rather than once per list.
     */
    override suspend fun getVodsFromGenre(genreId: String) =
        apiClientService.getList(
            ProductType.VOD.asParameter,
            genreId,
            SortingOrder.TITLE,
            SortingDirection.ASCENDING,
            VOD_LIST_MAX_RESULTS,
            VOD_LIST_OFFSET
        ).mapCatching {
            // If the available UUIDs cannot be fetched, an empty set is applied.
            it.map { product ->
                product.toVod()
                    .applyAvailability(getAvailableProductUuidsOrDefault())
            }
        }

    override suspend fun downloadVodRecommendations(productUuid: String, type: VodType) =
        recommendationsInteractor.downloadVodRecommendations(productUuid, type)

    override suspend fun getFavouriteStatus(vodUuid: String) =
        favouritesService.isFavourite(vodUuid)

    override suspend fun toggleFavouriteState(vodUuid: String) =
        favouritesService.toggleFavoriteState(vodUuid, ProductType.VOD)

    /**
     * Returns nothing to the caller; the value reaches whoever listens on the description
     * repository.
     */
    override fun sendDescriptionWithMetadata(descriptionWithMetadata: VodDescriptionWithMetadata) {
        descriptionWithMetadataRepository.offerValue(descriptionWithMetadata)
    }

    /**
     * Non-suspending variant, usable outside a coroutine.
     */
    override fun offerPlayCommand(commandParameters: PlayCommandParameters) {
        playCommandRepository.offerValue(commandParameters)
    }

    /**
     * Suspending variant of offerPlayCommand that calls sendValue on the same repository.
     */
    override suspend fun sendPlayCommand(commandParameters: PlayCommandParameters) {
        playCommandRepository.sendValue(commandParameters)
    }

    override fun getProviderLogoUrl(providerId: String): String =
        assetUrlBuilder.buildProviderLogoUrl(providerId)

    override suspend fun getBestPromotion(buyable: Buyable) = promotionService.getBestPromotion(buyable)

    // Falls back to the given set when the available products cannot be fetched.
    private suspend fun getAvailableProductUuidsOrDefault(default: Set<String> = emptySet()) =
        availableProductService.getAvailableProductUuids().getOrDefault(default)

    companion object {
        // With offset 0, a genre with more than 50 VODs yields only its first 50 titles in title
        // order.
        private const val VOD_LIST_MAX_RESULTS = 50
        private const val VOD_LIST_OFFSET = 0
    }
}
