package co.dalmelor.ott.interactor.player

import co.dalmelor.ott.service.player.model.PlayerVideoType

/**
 * What a play button asks the player to play.
 */
data class PlayCommandParameters(
    val productUuid: String,
    val type: PlayerVideoType,
    val programmeUuid: String = ""
)
