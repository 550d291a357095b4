/*
 * Fetches one season's details by uuid, with failures in the Result.
 */
package co.dalmelor.ott.interactor.season

import co.dalmelor.ott.service.vod.model.SeasonDetails

interface SeasonDetailsInteractor {

    suspend fun getSeason(uuid: String): Result<SeasonDetails>
}
