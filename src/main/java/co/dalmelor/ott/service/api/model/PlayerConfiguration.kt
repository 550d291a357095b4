/*
 * Answer of startVideoSession, with the new session id nested one level down.
 */
package co.dalmelor.ott.service.api.model

import kotlinx.serialization.Serializable

@Serializable
data class PlayerConfiguration(val videoSession: VideoSession) {

    @Serializable
    data class VideoSession(val videoSessionId: String)
}
