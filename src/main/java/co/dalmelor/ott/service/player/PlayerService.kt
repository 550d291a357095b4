/*
 * Covers what the player needs around playback. It starts a video session with its configuration
 * and finds its playlist URL, the headers and cookies to send with stream requests, then stops the
 * session. It also looks up a channel logo, a programme, the resume position and an episode queue.
 * Every call suspends and reports failure through Result.
 */
package co.dalmelor.ott.service.player

import co.dalmelor.ott.service.api.client.player.PlayerCookie
import co.dalmelor.ott.service.api.model.ContinueWatching
import co.dalmelor.ott.service.api.model.EpisodesQueue
import co.dalmelor.ott.service.api.model.PlayerConfiguration
import co.dalmelor.ott.service.player.model.PlayerVideoType
import co.dalmelor.ott.service.programme.model.Programme
import io.ktor.http.Url

interface PlayerService {

    suspend fun getConfigurationAndStartVideoSession(
        productUuid: String,
        type: PlayerVideoType,
        programmeUuid: String,
        trailerId: String,
        isNpvr: Boolean?
    ): Result<PlayerConfiguration>

    suspend fun getPlaylistUrl(productUuid: String, type: PlayerVideoType, videoSessionId: String): Result<String>

    suspend fun getPlayerHeaders(): Result<HashMap<String, String>>

    suspend fun getPlayerCookies(url: Url): Result<Set<PlayerCookie>>

    suspend fun stopVideoSession(videoSessionId: String): Result<Unit>

    suspend fun getChannelLogoUrl(channelUuid: String): Result<String>

    suspend fun getProgramme(programmeUuid: String): Result<Programme>

    /**
     * The resume position may be null inside a successful Result.
     */
    suspend fun getWatchingTime(productUuid: String): Result<ContinueWatching?>

    suspend fun updateWatchingTime(productUuid: String, time: Int): Result<Unit>

    suspend fun getEpisodesQueue(episodeUuid: String): Result<EpisodesQueue>
}
