package co.dalmelor.ott.interactor.season

import co.dalmelor.ott.repository.channel.available.AvailableProductService
import co.dalmelor.ott.service.api.client.api.ApiClientService

/**
 * A season with each episode marked paid when the subscriber's products hold it.
 */
class SeasonDetailsInteractorImpl(
    private val apiClientService: ApiClientService,
    private val availableProductService: AvailableProductService
) : SeasonDetailsInteractor {

    override suspend fun getSeason(uuid: String) = apiClientService.getSeasonDetails(uuid).mapCatching { season ->
        val paid = availableProductService.getAvailableProductUuids().getOrThrow()
        season.also { it.episodes.forEach { episode -> episode.isPaid = episode.uuid in paid } }
    }
}
