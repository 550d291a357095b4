/*
 * Navigates out of the more-options menu: to the player here, and to channel details through
 * ToChannelDetailsNavControllerNavigator.
 */
package co.dalmelor.ott.android.vectra.view.more

import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.common.view.navigation.navcontrollerholders.NavControllerHolder
import co.dalmelor.ott.android.vectra.view.player.PlayerFragment
import co.dalmelor.ott.android.vectra.view.details.navigator.ToChannelDetailsNavControllerNavigator
import co.dalmelor.ott.vectra.usecase.moreOptions.MoreOptionsNavigator

class MoreOptionsNavControllerNavigator(override val navControllerHolder: NavControllerHolder) :
    MoreOptionsNavigator, ToChannelDetailsNavControllerNavigator {

    /**
     * programmeUuid may be null and goes into the player bundle as is; the player is kept in the
     * back stack.
     */
    override fun moveToPlayer(channelUuid: String, programmeUuid: String?) =
        navigate(R.id.action_to_player, PlayerFragment.createBundle(channelUuid, programmeUuid), shouldSaveInBackstack = true)
}
