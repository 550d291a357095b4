/*
 * Navigator for the TV VOD list screen. It joins TV nav-controller navigation with the shared move
 * to a VOD's details. Its one member makes the more-options request do nothing.
 */
package co.dalmelor.ott.android.vectra.view.tv.vodList

import co.dalmelor.ott.android.vectra.view.activity.tv.TvNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.shared.navigator.ToVodDetailsNavControllerNavigator
import co.dalmelor.ott.vectra.tvusecase.vodList.TvVodListNavigator

class TvVodListNavControllerNavigator : TvNavControllerNavigator(), TvVodListNavigator, ToVodDetailsNavControllerNavigator {

    override fun openMoreOptionsView(channelUuid: String, programmeUuid: String) {
        // Intentionally does nothing, as on the phone's VOD screens
    }
}
