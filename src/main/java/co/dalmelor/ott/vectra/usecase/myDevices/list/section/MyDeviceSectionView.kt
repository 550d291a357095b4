/*
 * A list section that shows a title above an inner list of device rows, fed by one adapter typed
 * to base tiles.
 */
package co.dalmelor.ott.vectra.usecase.myDevices.list.section

import co.dalmelor.ott.vectra.usecase.myDevices.list.device.MyDeviceCellView
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.adapter.MyDevicesBaseAdapter
import co.dalmelor.ott.vectra.usecase.myDevices.model.cell.MyDeviceBaseTile

interface MyDeviceSectionView {

    fun setAdapter(myDeviceAdapter: MyDevicesBaseAdapter<MyDeviceBaseTile, MyDeviceCellView>)

    fun setTitle(title: String)

}
