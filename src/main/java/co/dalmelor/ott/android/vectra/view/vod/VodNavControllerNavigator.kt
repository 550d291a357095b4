package co.dalmelor.ott.android.vectra.view.vod

import co.dalmelor.ott.android.vectra.view.activity.drawer.SideMenuNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.shared.navigator.ToVodDetailsNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.shared.navigator.ToVodListFromSectionNavControllerNavigator
import co.dalmelor.ott.vectra.usecase.sideMenu.SideMenuNavigator

/**
 * A VOD catalogue's navigation: a VOD's details and a section's whole list.
 */
open class VodNavControllerNavigator(sideMenuNavigator: SideMenuNavigator) : SideMenuNavControllerNavigator(sideMenuNavigator),
    ToVodDetailsNavControllerNavigator, ToVodListFromSectionNavControllerNavigator
