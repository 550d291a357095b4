/*
 * Routes a tap on a Programme either to a deep-link callback supplied by the caller or, through
 * getChannelData, into the inherited manageProgrammeTapActionNavigation.
 */
package co.dalmelor.ott.vectra.tvusecase.base.tapAction

import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToChannelDetails
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToMoreOptionsView
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToRecordingsPlayer

interface ProgramTapActionNavigationHelper<Navigator>: BaseProgrammeTapActionNavigationHelper<Navigator>
        where Navigator: CanNavigateToChannelDetails,
              Navigator: CanNavigateToMoreOptionsView,
              Navigator: CanNavigateToRecordingsPlayer {

    /**
     * A deep link wins over channel navigation. A programme without a channel UUID navigates nowhere.
     */
    suspend fun Navigator.navigateProgramme(
        programme: Programme,
        externalNavigation: ((String) -> Unit)? = null
    ) {
        // Returns whenever a callback is supplied, since invoke yields Unit; without one, the deep
        // link is ignored and channel navigation proceeds.
        programme.deepLink?.let { deepLink ->
            if (externalNavigation?.invoke(deepLink) != null) return
        }

        // The null channel UUID check is the first argument, so it returns before canPlayCatchup()
        // is called; getChannelData's callback hands its parameters back to
        // manageProgrammeTapActionNavigation.
        getChannelData(
            channelUuid = programme.channelUuid ?: return,
            programmeUuid = programme.uuid,
            canPlayCatchup = programme.canPlayCatchup(),
            locationInTime = programme.locationInTime,
            pcRating = programme.pcRating,
            manageProgrammeTapActionNavigation = { tapActionParameters ->
                manageProgrammeTapActionNavigation(tapActionParameters)
            }
        )
    }
}
