/*
 * Narrows the generic long-press callback to device tiles, so the pressed device is reported.
 */
package co.dalmelor.ott.vectra.tvusecase.myDevices.list.device.adapter

import co.dalmelor.ott.vectra.usecase.base.adapter.OnLongPressAction
import co.dalmelor.ott.vectra.usecase.myDevices.model.cell.device.MyDeviceTile

interface OnMyDeviceLongPressAction :
    OnLongPressAction<MyDeviceTile>
