package co.dalmelor.ott.service.api.model

import kotlinx.serialization.Serializable

/**
 * The qualities that a stream comes in.
 */
@Serializable
data class PlayerPlaylist(val qualities: List<Quality> = emptyList()) {

    @Serializable
    data class Quality(val title: String, val bitrate: Int)
}
