/*
 * Implements the section-to-list navigation callback as a default method that any
 * NavigatingNavControllerNavigator can mix in.
 */
package co.dalmelor.ott.android.vectra.view.shared.navigator

import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.common.view.navigation.NavigatingNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.vodList.VodListFragment
import co.dalmelor.ott.service.vod.model.VodType
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToVodListFromSection

interface ToVodListFromSectionNavControllerNavigator : NavigatingNavControllerNavigator, CanNavigateToVodListFromSection {

    /**
     * Packs the title, section group id and VOD type into the list fragment's bundle, and keeps
     * the move on the back stack.
     */
    override fun moveToAllVods(title: String, sectionGroupId: Int, vodType: VodType) {
        navigate(R.id.action_to_vodList, VodListFragment.createBundle(title, sectionGroupId, vodType), shouldSaveInBackstack = true)
    }
}
