/*
 * Navigator for the kids VOD screen. It extends VodNavControllerNavigator and gets sorted-list
 * navigation from the default in ToVodListFromSortingNavControllerNavigator.
 */
package co.dalmelor.ott.android.vectra.view.vod.kids

import co.dalmelor.ott.android.vectra.view.shared.navigator.ToVodListFromSortingNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.vod.VodNavControllerNavigator
import co.dalmelor.ott.vectra.usecase.kids.VodKidsNavigator
import co.dalmelor.ott.vectra.usecase.sideMenu.SideMenuNavigator

class KidsNavControllerNavigator(
    sideMenuNavigator: SideMenuNavigator
) : VodNavControllerNavigator(sideMenuNavigator),
    VodKidsNavigator,
    ToVodListFromSortingNavControllerNavigator {

    /**
     * The body is empty, so a more-options request for a channel and programme does nothing on
     * this navigator.
     */
    override fun openMoreOptionsView(channelUuid: String, programmeUuid: String) {}
}
