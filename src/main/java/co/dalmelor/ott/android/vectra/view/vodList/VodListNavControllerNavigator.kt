/*
 * Navigator for the VOD list screen: side-menu navigation plus the shared move to a VOD's details.
 * It adds no members of its own.
 */
package co.dalmelor.ott.android.vectra.view.vodList

import co.dalmelor.ott.android.vectra.view.activity.drawer.SideMenuNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.shared.navigator.ToVodDetailsNavControllerNavigator
import co.dalmelor.ott.vectra.usecase.sideMenu.SideMenuNavigator
import co.dalmelor.ott.vectra.usecase.vodList.VodListNavigator

class VodListNavControllerNavigator(sideMenuNavigator: SideMenuNavigator) : SideMenuNavControllerNavigator(sideMenuNavigator),
    VodListNavigator, ToVodDetailsNavControllerNavigator
