/*
 * Fetches movie or series details from the API and, on success, applies the available product
 * uuids to their vod before returning the same details object.
 */
package co.dalmelor.ott.service.vod

import co.dalmelor.ott.repository.channel.available.AvailableProductService
import co.dalmelor.ott.service.api.client.api.ApiClientService
import co.dalmelor.ott.service.vod.model.VodDetails
import co.dalmelor.ott.util.extension.applyAvailability

/**
 * A VOD's details with its availability: whether the subscriber has paid for it.
 */
class RemoteVodService(
    private val apiClientService: ApiClientService,
    private val availableProductService: AvailableProductService
) : VodService {

    /**
     * Runs only on a successful fetch. A failed availability lookup throws inside mapCatching, so
     * the whole result becomes that failure rather than details without availability. The uuids
     * are fetched again on every call.
     */
    private suspend fun <T : VodDetails> Result<T>.withAvailability() = mapCatching { details ->
        details.also { it.vod applyAvailability availableProductService.getAvailableProductUuids().getOrThrow() }
    }

    override suspend fun getVodDetails(uuid: String) = apiClientService.getMovieDetails(uuid).withAvailability()

    override suspend fun getSeriesDetails(uuid: String) = apiClientService.getSeriesDetails(uuid).withAvailability()
}
