package co.dalmelor.ott.vectra.tvusecase.base.tapAction

import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.service.epg.EpgService
import co.dalmelor.ott.service.programme.model.ProgrammeLocationInTime
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToChannelDetails
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToMoreOptionsView
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToRecordingsPlayer
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Where a tapped programme leads: a recording plays, a programme on air opens its channel, one
 * that can be watched back plays, and any other (or one of an unavailable channel) opens its
 * options.
 */
interface BaseProgrammeTapActionNavigationHelper<Navigator>
        where Navigator : CanNavigateToChannelDetails,
              Navigator : CanNavigateToMoreOptionsView,
              Navigator : CanNavigateToRecordingsPlayer {

    /**
     * Looks the channel up for its availability and title; a channel that cannot be found leads
     * nowhere.
     */
    suspend fun Navigator.getChannelData(
        channelUuid: String,
        programmeUuid: String,
        canPlayCatchup: Boolean,
        locationInTime: ProgrammeLocationInTime,
        pcRating: Int?,
        manageProgrammeTapActionNavigation: (TapActionParameters) -> Unit
    ) {
        val channel = KodeinProvider.kodein.direct.instance<EpgService>().getChannel(channelUuid).getOrNull() ?: return
        manageProgrammeTapActionNavigation(
            TapActionParameters(canPlayCatchup, locationInTime, programmeUuid, channelUuid, channel.isAvailable(), channel.title, pcRating)
        )
    }

    fun Navigator.manageProgrammeTapActionNavigation(tapActionParameters: TapActionParameters) = with(tapActionParameters) {
        when {
            navigateToRecordings -> moveToRecordingsPlayer(channelUuid, programmeUuid)
            !isChannelAvailable -> openMoreOptionsView(channelUuid, programmeUuid)
            locationInTime == ProgrammeLocationInTime.ONGOING -> moveToChannelEpg(channelUuid)
            canPlayCatchup -> moveToRecordingsPlayer(channelUuid, programmeUuid)
            else -> openMoreOptionsView(channelUuid, programmeUuid)
        }
    }
}
