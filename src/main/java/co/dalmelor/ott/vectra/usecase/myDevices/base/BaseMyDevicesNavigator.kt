/*
 * Joins moving back and logging out into one navigation contract for the devices screens.
 */
package co.dalmelor.ott.vectra.usecase.myDevices.base

import co.dalmelor.ott.vectra.usecase.base.navigation.LogoutNavigator
import co.dalmelor.ott.vectra.usecase.base.navigation.MoveBackNavigator

interface BaseMyDevicesNavigator : MoveBackNavigator, LogoutNavigator
