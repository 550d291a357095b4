/*
 * Supplies a default way to open the more-options dialog for any navigator that has a
 * NavControllerHolder.
 */
package co.dalmelor.ott.android.vectra.view.details.navigator

import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.common.view.navigation.NavigatingNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.more.base.BaseMoreOptionsDialogFragment
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToMoreOptionsInDetailsView

interface ToMoreOptionsNavControllerNavigator : CanNavigateToMoreOptionsInDetailsView, NavigatingNavControllerNavigator {

    /**
     * Both uuids go into the dialog's bundle, and the entry is kept in the back stack, so back
     * dismisses it and returns to the calling screen.
     */
    override fun openMoreOptionsInDetailsView(channelUuid: String, programmeUuid: String) =
        navigate(R.id.action_to_moreOptions, BaseMoreOptionsDialogFragment.createBundle(channelUuid, programmeUuid), shouldSaveInBackstack = true)
}
