/*
 * Bundles everything gathered to start playback: the API configuration, the playlist URL and an
 * optional playlist, plus the headers and cookies to send.
 */
package co.dalmelor.ott.service.player.model

import co.dalmelor.ott.service.api.client.player.PlayerCookie
import co.dalmelor.ott.service.api.model.PlayerConfiguration
import co.dalmelor.ott.service.api.model.PlayerPlaylist

data class PlayerConfigurationData(
    val config: PlayerConfiguration,
    val playlistUrl: String,
    val playlist: PlayerPlaylist?,
    val headers: HashMap<String, String>,
    val cookies: Set<PlayerCookie>
)
