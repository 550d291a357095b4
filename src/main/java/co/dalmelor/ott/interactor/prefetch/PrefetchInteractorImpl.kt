/*
 * Asks the EPG service to load the filtered channel list, or the programmes airing on all channels
 * at the server date from TimeProvider. Each method makes one service call and keeps no state. It
 * throws away the loaded data and keeps only the outcome.
 */
package co.dalmelor.ott.interactor.prefetch

import co.dalmelor.ott.service.epg.EpgService
import co.dalmelor.ott.util.date.TimeProvider

/**
 * Implementation of [PrefetchInteractor]
 */
class PrefetchInteractorImpl(private val epgService: EpgService) : PrefetchInteractor {

    override suspend fun fetchAllChannels(): Result<Unit> {
        val result = epgService.getChannelsFiltered()
        // The loaded data is dropped here. A failed service result passes its original exception
        // on unchanged, with no wrapping.
        if (result.isSuccess) {
            return Result.success(Unit)
        } else {
            // error can't be null because result.isSuccess is false
            return Result.failure(result.exceptionOrNull()!!)
        }
    }

    override suspend fun fetchCurrentProgrammes(): Result<Unit> {
        val serverDate = TimeProvider.getServerDate()
        val result = epgService.getProgrammeAtSpecificTimeAtAllChannels(serverDate)
        if (result.isSuccess) {
            return Result.success(Unit)
        } else {
            // error can't be null because result.isSuccess is false
            return Result.failure(result.exceptionOrNull()!!)
        }
    }
}
