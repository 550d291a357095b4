package co.dalmelor.ott.android.vectra.view.activity.drawer

import co.dalmelor.ott.android.vectra.common.common.view.navigation.NavigatingNavControllerNavigator
import co.dalmelor.ott.android.vectra.common.common.view.navigation.navcontrollerholders.NavControllerHolder
import co.dalmelor.ott.android.vectra.di.module.NavControllerHolderTag
import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.vectra.usecase.sideMenu.SideMenuNavigator
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Navigates the screens under the side menu, with the main NavController; their screens find it
 * under the MAIN tag.
 */
open class SideMenuNavControllerNavigator(sideMenuNavigator: SideMenuNavigator) :
    SideMenuNavigator by sideMenuNavigator, NavigatingNavControllerNavigator {

    override val navControllerHolder: NavControllerHolder =
        KodeinProvider.kodein.direct.instance(tag = NavControllerHolderTag.MAIN)
}
