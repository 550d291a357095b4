/*
 * Builds device adapters from a device tap action, with tile, adapter and action types bound
 * together at compile time.
 */
package co.dalmelor.ott.vectra.usecase.myDevices.list.device.adapter.device.factory

import co.dalmelor.ott.vectra.usecase.base.adapter.AdapterFactory
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.adapter.device.MyDevicesAdapter
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.adapter.device.OnMyDeviceCellTapAction
import co.dalmelor.ott.vectra.usecase.myDevices.model.cell.device.MyDeviceTile

interface MyDeviceAdapterFactory : AdapterFactory<MyDeviceTile, MyDevicesAdapter, OnMyDeviceCellTapAction>
