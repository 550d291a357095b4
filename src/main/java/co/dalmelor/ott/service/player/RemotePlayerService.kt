/*
 * Mostly forwards to the API client, passing PlayerVideoType as its lowercase parameter. The logo
 * and the programme come from the repositories, and the headers are built locally.
 */
package co.dalmelor.ott.service.player

import co.dalmelor.ott.repository.channel.repository.ChannelRepository
import co.dalmelor.ott.repository.programme.repository.ProgrammeRepository
import co.dalmelor.ott.service.api.client.api.ApiClientService
import co.dalmelor.ott.service.login.sessionService.SessionService
import co.dalmelor.ott.service.player.model.PlayerVideoType
import io.ktor.http.Url

/**
 * Video sessions, playlists and the player's cookies come from the API; the player sends the
 * session's token as its Authorization header.
 */
class RemotePlayerService(
    private val apiClientService: ApiClientService,
    private val sessionService: SessionService,
    private val channelRepository: ChannelRepository,
    private val programmeRepository: ProgrammeRepository
) : PlayerService {

    override suspend fun getConfigurationAndStartVideoSession(
        productUuid: String,
        type: PlayerVideoType,
        programmeUuid: String,
        trailerId: String,
        isNpvr: Boolean?
    ) = apiClientService.startVideoSession(productUuid, type.asParameter, programmeUuid, trailerId, isNpvr)

    override suspend fun getPlaylistUrl(productUuid: String, type: PlayerVideoType, videoSessionId: String) =
        apiClientService.getPlaylistUrl(productUuid, type.asParameter, videoSessionId)

    override suspend fun getPlayerHeaders() = runCatching {
        // Reads the token at the moment of the call, so a later token needs a new call. Without a
        // token the map is empty rather than a failure; with the token abc it maps Authorization
        // to Bearer abc.
        hashMapOf<String, String>().apply { sessionService.token?.let { put("Authorization", "Bearer $it") } }
    }

    /**
     * Passes the URL as a string and turns the returned collection into a set; a failed fetch
     * stays a failure, because map keeps it.
     */
    override suspend fun getPlayerCookies(url: Url) = apiClientService.getPlayerCookies(url.toString()).map { it.toSet() }

    override suspend fun stopVideoSession(videoSessionId: String) = apiClientService.stopVideoSession(videoSessionId)

    /**
     * A failed repository call stays failed. A missing channel, or one without a logo, becomes a
     * failure that holds a NoSuchElementException carrying the channel uuid, since mapCatching
     * catches the throw.
     */
    override suspend fun getChannelLogoUrl(channelUuid: String) =
        channelRepository.getChannel(channelUuid).mapCatching { it?.images?.logoUrl ?: throw NoSuchElementException(channelUuid) }

    override suspend fun getProgramme(programmeUuid: String) = programmeRepository.getProgramme(programmeUuid)

    override suspend fun getWatchingTime(productUuid: String) = apiClientService.getWatchingTime(productUuid)

    override suspend fun updateWatchingTime(productUuid: String, time: Int) = apiClientService.updateWatchingTime(productUuid, time)

    override suspend fun getEpisodesQueue(episodeUuid: String) = apiClientService.getEpisodesQueue(episodeUuid)
}
