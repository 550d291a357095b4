package co.dalmelor.ott.vectra.usecase.home.model

import co.dalmelor.ott.service.programme.model.Programme

/**
 * A later airing of a programme with the logo of its channel.
 */
data class Emission(
    val programme: Programme,
    val channelLogoUrl: String
) {
    val channelUuid: String? get() = programme.channelUuid
    val programmeUuid: String get() = programme.uuid
}
