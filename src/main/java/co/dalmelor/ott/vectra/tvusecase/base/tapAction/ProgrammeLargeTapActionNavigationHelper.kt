/*
 * Handles a tap on a ProgrammeLargeTile the same way as a Programme: a supplied deep-link callback
 * ends it, otherwise channel data is fetched and passed to manageProgrammeTapActionNavigation.
 */
package co.dalmelor.ott.vectra.tvusecase.base.tapAction

import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToChannelDetails
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToMoreOptionsView
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToRecordingsPlayer
import co.dalmelor.ott.vectra.usecase.home.model.ProgrammeLargeTile

interface ProgrammeLargeTapActionNavigationHelper<Navigator>: ProgrammeTapActionNavigationHelper<Navigator>
        where Navigator: CanNavigateToMoreOptionsView,
              Navigator: CanNavigateToChannelDetails,
              Navigator: CanNavigateToRecordingsPlayer {

    suspend fun Navigator.navigateProgrammeLargeTile(
        tile: ProgrammeLargeTile,
        externalNavigation: ((String) -> Unit)? = null
    ) {
        // Any non-null callback causes the return, because invoke returns Unit rather than a
        // success flag.
        tile.deepLink?.let { deepLink ->
            if (externalNavigation?.invoke(deepLink) != null) return
        }

        // Unlike Programme, catch-up availability is read from a tile property; a tile with no
        // channel UUID returns here.
        getChannelData(
            channelUuid = tile.channelUuid ?: return,
            programmeUuid = tile.uuid,
            canPlayCatchup = tile.canPlayCatchup,
            locationInTime = tile.locationInTime,
            pcRating = tile.pcRating,
            manageProgrammeTapActionNavigation = { tapActionParameters ->
                manageProgrammeTapActionNavigation(tapActionParameters)
            }
        )
    }
}
