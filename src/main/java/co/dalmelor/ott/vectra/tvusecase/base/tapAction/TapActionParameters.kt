/*
 * Groups the programme, channel and playback facts into one immutable value that a tap action
 * reads.
 */
package co.dalmelor.ott.vectra.tvusecase.base.tapAction

import co.dalmelor.ott.service.programme.model.ProgrammeLocationInTime

/**
 * channelTitle and pcRating may be null, and navigateToRecordings is false unless the caller sets
 * it.
 */
data class TapActionParameters(
        val canPlayCatchup: Boolean,
        val locationInTime: ProgrammeLocationInTime,
        val programmeUuid: String,
        val channelUuid: String,
        val isChannelAvailable: Boolean,
        val channelTitle: String?,
        val pcRating: Int?,
        val navigateToRecordings: Boolean = false
)
