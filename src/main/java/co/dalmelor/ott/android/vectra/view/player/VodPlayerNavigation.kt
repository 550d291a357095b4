package co.dalmelor.ott.android.vectra.view.player

import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.common.view.navigation.NavigatingNavControllerNavigator

/**
 * Opens the player on a VOD, over the screen that asks.
 */
fun NavigatingNavControllerNavigator.navigateToVodPlayer(vodUuid: String) =
    navigate(R.id.action_to_player, PlayerFragment.createBundle(vodUuid, null), shouldSaveInBackstack = true)
