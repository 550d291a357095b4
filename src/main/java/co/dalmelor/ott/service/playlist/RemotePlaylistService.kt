/*
 * Passes the request straight to the API client with the video type as its lowercase parameter, so
 * a failure or a null playlist comes back from the API unchanged.
 */
package co.dalmelor.ott.service.playlist

import co.dalmelor.ott.service.api.client.api.ApiClientService
import co.dalmelor.ott.service.player.model.PlayerVideoType

class RemotePlaylistService(private val apiClientService: ApiClientService) : PlaylistService {

    override suspend fun getPlaylist(productUuid: String, type: PlayerVideoType, videoSessionId: String) =
        apiClientService.getPlaylist(productUuid, type.asParameter, videoSessionId)
}
