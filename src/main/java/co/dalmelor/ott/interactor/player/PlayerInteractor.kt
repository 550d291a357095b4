/*
 * Declares what the player uses: starting and stopping a video session, channel logos, programmes,
 * saved watching time and the queue of episodes for an episode. Its suspending calls report
 * failures through Result rather than throwing.
 */
package co.dalmelor.ott.interactor.player

import co.dalmelor.ott.service.api.model.ContinueWatching
import co.dalmelor.ott.service.api.model.EpisodesQueue
import co.dalmelor.ott.service.player.model.PlayerConfigurationData
import co.dalmelor.ott.service.player.model.PlayerVideoType
import co.dalmelor.ott.service.programme.model.Programme

interface PlayerInteractor {

    /**
     * Starts a session for the product and returns its player configuration. isNpvr is nullable,
     * so callers may leave it unset.
     */
    suspend fun getConfigurationAndStartVideoSession(
        productUuid: String,
        type: PlayerVideoType,
        programmeUuid: String,
        trailerId: String,
        isNpvr: Boolean?
    ): Result<PlayerConfigurationData>

    suspend fun stopVideoSession(videoSessionId: String): Result<Unit>

    suspend fun getChannelLogoUrl(channelUuid: String): Result<String>

    suspend fun getProgramme(programmeUuid: String): Result<Programme>

    fun sendReadyForGetInitialPlaybackData()

    fun offerPlayCommand(commandParameters: PlayCommandParameters)

    /**
     * A successful Result may still hold a null ContinueWatching.
     */
    suspend fun getWatchingTime(productUuid: String): Result<ContinueWatching?>

    suspend fun updateWatchingTime(productUuid: String, time: Int): Result<Unit>

    suspend fun getEpisodesQueue(episodeUuid: String): Result<EpisodesQueue>
}
