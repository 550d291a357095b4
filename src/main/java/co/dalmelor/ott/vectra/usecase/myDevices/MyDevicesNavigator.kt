/*
 * Screen navigation contract for the devices list, adding no members to its base.
 */
package co.dalmelor.ott.vectra.usecase.myDevices

import co.dalmelor.ott.vectra.usecase.myDevices.base.BaseMyDevicesNavigator

interface MyDevicesNavigator : BaseMyDevicesNavigator
