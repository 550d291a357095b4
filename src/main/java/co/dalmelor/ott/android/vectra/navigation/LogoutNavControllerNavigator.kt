/*
 * Combines the logout navigator contract with NavController-based navigation in one type, adding
 * nothing of its own.
 */
package co.dalmelor.ott.android.vectra.navigation

import co.dalmelor.ott.android.vectra.common.common.view.navigation.NavigatingNavControllerNavigator
import co.dalmelor.ott.vectra.usecase.base.navigation.LogoutNavigator

interface LogoutNavControllerNavigator : LogoutNavigator, NavigatingNavControllerNavigator
