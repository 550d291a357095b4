/*
 * Hands the season lookup straight to the API client and returns its Result unchanged.
 */
package co.dalmelor.ott.interactor.season

import co.dalmelor.ott.service.api.client.api.ApiClientService

class SeasonDetailsInteractorImpl(private val apiClientService: ApiClientService) : SeasonDetailsInteractor {

    override suspend fun getSeason(uuid: String) = apiClientService.getSeasonDetails(uuid)
}
