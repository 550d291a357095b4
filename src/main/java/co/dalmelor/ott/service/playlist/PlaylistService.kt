/*
 * Fetches the playlist of a video session; the playlist may be null inside a successful Result.
 */
package co.dalmelor.ott.service.playlist

import co.dalmelor.ott.service.api.model.PlayerPlaylist
import co.dalmelor.ott.service.player.model.PlayerVideoType

interface PlaylistService {

    suspend fun getPlaylist(productUuid: String, type: PlayerVideoType, videoSessionId: String): Result<PlayerPlaylist?>
}
