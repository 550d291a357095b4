/*
 * Navigator for the series list screen, built from the VOD base class and the sorting-to-list
 * interface, with the side menu navigator passed to the base class.
 */
package co.dalmelor.ott.android.vectra.view.vod.series

import co.dalmelor.ott.android.vectra.view.shared.navigator.ToVodListFromSortingNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.vod.VodNavControllerNavigator
import co.dalmelor.ott.vectra.usecase.series.VodSeriesNavigator
import co.dalmelor.ott.vectra.usecase.sideMenu.SideMenuNavigator

class SeriesNavControllerNavigator(sideMenuNavigator: SideMenuNavigator) : VodNavControllerNavigator(sideMenuNavigator), VodSeriesNavigator, ToVodListFromSortingNavControllerNavigator {
    /**
     * Overrides a supertype member, so calls with any channel or programme uuid leave navigation
     * unchanged here.
     */
    override fun openMoreOptionsView(channelUuid: String, programmeUuid: String) {
        // Intentionally does nothing
    }
}
