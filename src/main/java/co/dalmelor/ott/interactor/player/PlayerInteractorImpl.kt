/*
 * Gathers what a player needs to start playback, and passes the other player calls straight to
 * PlayerService. Starting playback follows a fixed chain. It reloads the local subscriber data and
 * fetches the configuration that opens a video session. It then uses that session's id to get the
 * playlist URL and the playlist, and finally fetches headers and cookies for that URL. A failure
 * in any step except the cookie lookup fails the whole call. Two methods only push values into
 * ChannelListenerRepository instances for their listeners to handle.
 */
package co.dalmelor.ott.interactor.player

import co.dalmelor.ott.repository.base.ChannelListenerRepository
import co.dalmelor.ott.service.account.SubscriberLocalActiveService
import co.dalmelor.ott.service.api.client.player.PlayerCookie
import co.dalmelor.ott.service.api.model.ContinueWatching
import co.dalmelor.ott.service.api.model.EpisodesQueue
import co.dalmelor.ott.service.api.model.PlayerConfiguration
import co.dalmelor.ott.service.api.model.PlayerPlaylist
import co.dalmelor.ott.service.player.PlayerService
import co.dalmelor.ott.service.player.model.PlayerConfigurationData
import co.dalmelor.ott.service.player.model.PlayerVideoType
import co.dalmelor.ott.service.playlist.PlaylistService
import co.dalmelor.ott.service.programme.model.Programme

import io.ktor.http.Url

class PlayerInteractorImpl(
    private val playerService: PlayerService,
    private val viewLifecycleRepository: ChannelListenerRepository<Unit>,
    private val playCommandRepository: ChannelListenerRepository<PlayCommandParameters>,
    private val playlistService: PlaylistService,
    private val subscriberLocalActiveService: SubscriberLocalActiveService
) : PlayerInteractor {

    override suspend fun getConfigurationAndStartVideoSession(
        productUuid: String,
        type: PlayerVideoType,
        programmeUuid: String,
        trailerId: String,
        isNpvr: Boolean?
    ): Result<PlayerConfigurationData> {
        // runCatching turns any exception into a failed Result, including those raised by
        // getOrThrow in the helpers; the return inside the lambda leaves the whole function with
        // the success value.
        return runCatching {
            subscriberLocalActiveService.reloadSubscriberLocalActive()
            // The configuration must be fetched first, because the playlist URL and playlist
            // requests both use its videoSession.videoSessionId.
            val config = getConfig(productUuid, type, programmeUuid, trailerId, isNpvr)
            val playlistUrl = getPlaylistUrl(productUuid, type, config)
            val playlist = getPlaylist(productUuid, type, config)
            val headers = getHeaders()
            // Url parses the playlist address so that cookies can be looked up for it; a malformed
            // address throws, and the whole call then fails.
            val playerCookies = getCookies(Url(playlistUrl))
            return Result.success(
                PlayerConfigurationData(
                config = config,
                playlistUrl = playlistUrl,
                playlist = playlist,
                headers = headers,
                cookies = playerCookies
            ))
        }
    }

    private suspend fun getHeaders(): HashMap<String, String> {
        return playerService.getPlayerHeaders().getOrThrow()
    }

    private suspend fun getPlaylistUrl(
        productUuid: String,
        type: PlayerVideoType,
        config: PlayerConfiguration
    ) = playerService.getPlaylistUrl(
        productUuid,
        type,
        config.videoSession.videoSessionId
    ).getOrThrow()

    private suspend fun getPlaylist(
        productUuid: String,
        type: PlayerVideoType,
        config: PlayerConfiguration
    ): PlayerPlaylist? {
        // A successful result may hold null, and the null goes into PlayerConfigurationData
        // unchanged.
        return playlistService.getPlaylist(productUuid,type, config.videoSession.videoSessionId).getOrThrow()
    }

    /**
     * Cookies are optional: a failed lookup becomes an empty set instead of failing the session
     * start.
     */
    private suspend fun getCookies(url: Url): Set<PlayerCookie> {
        return playerService.getPlayerCookies(url)
            .getOrElse { emptySet() }
    }

    private suspend fun getConfig(
        productUuid: String,
        type: PlayerVideoType,
        programmeUuid: String,
        trailerId: String,
        isNpvr: Boolean?
    ) = playerService.getConfigurationAndStartVideoSession(
        productUuid,
        type,
        programmeUuid,
        trailerId,
        isNpvr
    ).getOrThrow()

    override suspend fun stopVideoSession(videoSessionId: String): Result<Unit> {
        return playerService.stopVideoSession(videoSessionId)
    }

    override suspend fun getChannelLogoUrl(channelUuid: String): Result<String> {
        return playerService.getChannelLogoUrl(channelUuid)
    }

    override suspend fun getProgramme(programmeUuid: String): Result<Programme> {
        return playerService.getProgramme(programmeUuid)
    }

    /**
     * Sends a Unit signal to listeners of viewLifecycleRepository; the value carries no data, only
     * the event matters.
     */
    override fun sendReadyForGetInitialPlaybackData() {
        viewLifecycleRepository.offerValue(Unit)
    }

    /**
     * Hands the parameters to listeners on playCommandRepository; nothing is played here.
     */
    override fun offerPlayCommand(commandParameters: PlayCommandParameters) {
        playCommandRepository.offerValue(commandParameters)
    }

    override suspend fun getWatchingTime(productUuid: String): Result<ContinueWatching?> {
        return playerService.getWatchingTime(productUuid)
    }

    override suspend fun updateWatchingTime(productUuid: String, time: Int): Result<Unit> {
        return playerService.updateWatchingTime(productUuid, time)
    }

    override suspend fun getEpisodesQueue(episodeUuid: String): Result<EpisodesQueue> {
        return playerService.getEpisodesQueue(episodeUuid)
    }
}
