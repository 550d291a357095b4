/*
 * Supplies a default moveToChannelEpg for any navigator that also provides a NavControllerHolder.
 */
package co.dalmelor.ott.android.vectra.view.details.navigator

import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.common.view.navigation.NavigatingNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.details.ChannelDetailsFragment
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToChannelDetails

interface ToChannelDetailsNavControllerNavigator : CanNavigateToChannelDetails, NavigatingNavControllerNavigator {

    /**
     * Pushes channel details onto the back stack, so back returns to the calling screen.
     */
    override fun moveToChannelEpg(channelUuid: String) =
        navigate(R.id.action_to_channelDetails, ChannelDetailsFragment.createBundle(channelUuid), shouldSaveInBackstack = true)
}
