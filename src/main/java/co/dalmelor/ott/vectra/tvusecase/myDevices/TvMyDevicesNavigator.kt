/*
 * Names a TV devices navigator type that adds nothing to the shared base.
 */
package co.dalmelor.ott.vectra.tvusecase.myDevices

import co.dalmelor.ott.vectra.usecase.myDevices.base.BaseMyDevicesNavigator

interface TvMyDevicesNavigator :
    BaseMyDevicesNavigator
