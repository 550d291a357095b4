/*
 * Fetches recommendations from the API client for the product and the type's parameter form. It
 * turns each product into a VOD and then applies the set of available product uuids to it.
 */
package co.dalmelor.ott.interactor.recommendations

import co.dalmelor.ott.repository.channel.available.AvailableProductService
import co.dalmelor.ott.service.api.client.api.ApiClientService
import co.dalmelor.ott.service.vod.model.VodType
import co.dalmelor.ott.util.extension.applyAvailability

class RecommendationsInteractorImpl(
    private val apiClientService: ApiClientService,
    private val availableProductService: AvailableProductService
) : RecommendationsInteractor {

    override suspend fun downloadVodRecommendations(productUuid: String, type: VodType) =
        apiClientService.getRecommendations(productUuid, type.asParameter).mapCatching { products ->
            val available = availableProductService.getAvailableProductUuids().getOrDefault(emptySet())
            // If fetching the available uuids fails, an empty set is used, so the recommendations
            // still come back instead of failing.
            products.map { it.toVod() applyAvailability available }
        }
}
