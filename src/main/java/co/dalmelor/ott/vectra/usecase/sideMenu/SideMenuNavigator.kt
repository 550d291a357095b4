package co.dalmelor.ott.vectra.usecase.sideMenu

import co.dalmelor.ott.vectra.usecase.base.navigation.MenuNavigator

/**
 * The navigation of the screens that the side menu opens.
 */
interface SideMenuNavigator : MenuNavigator
