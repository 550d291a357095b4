/*
 * Handles a tap on a ProgrammeTile by building TapActionParameters straight from the tile and
 * passing them to manageProgrammeTapActionNavigation, skipping getChannelData because the tile
 * already carries channel availability and title. A supplied deep-link callback takes precedence.
 */
package co.dalmelor.ott.vectra.tvusecase.base.tapAction

import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToChannelDetails
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToMoreOptionsView
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToRecordingsPlayer
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile

interface ProgrammeTapActionNavigationHelper<Navigator>: BaseProgrammeTapActionNavigationHelper<Navigator>
        where Navigator: CanNavigateToMoreOptionsView,
              Navigator: CanNavigateToChannelDetails,
              Navigator: CanNavigateToRecordingsPlayer {

    /**
     * navigateToRecordings defaults to false and is only forwarded inside the parameters.
     */
    suspend fun Navigator.navigateProgrammeTile(
        tile: ProgrammeTile,
        externalNavigation: ((String) -> Unit)? = null,
        navigateToRecordings: Boolean = false
    ) {
        tile.deepLink?.let { deepLink ->
            if (externalNavigation?.invoke(deepLink) != null) return
        }

        // Arguments are evaluated in order, so canPlayCatchup(), locationInTime and uuid are read
        // before a null channelUuid returns without navigating.
        manageProgrammeTapActionNavigation(
            tapActionParameters = TapActionParameters(
                canPlayCatchup = tile.canPlayCatchup(),
                locationInTime = tile.locationInTime,
                programmeUuid = tile.uuid,
                channelUuid = tile.channelUuid ?: return,
                isChannelAvailable = tile.isChannelAvailable,
                channelTitle = tile.channelTitle,
                pcRating = tile.pcRating,
                navigateToRecordings = navigateToRecordings
            )
        )
    }
}
