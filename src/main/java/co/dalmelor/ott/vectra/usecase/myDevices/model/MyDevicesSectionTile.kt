package co.dalmelor.ott.vectra.usecase.myDevices.model

import co.dalmelor.ott.vectra.usecase.myDevices.list.device.MyDeviceCellView
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.adapter.MyDevicesBaseAdapter
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.base.BaseMyDeviceCellView
import co.dalmelor.ott.vectra.usecase.myDevices.model.cell.MyDeviceBaseTile

/**
 * A titled group of devices of one kind.
 */
class MyDevicesSectionTile<TileType : MyDeviceBaseTile, CellType : BaseMyDeviceCellView>(
    val title: String,
    private val adapter: MyDevicesBaseAdapter<TileType, CellType>
) {
    /**
     * The section view shows every kind of device through the base tile.
     */
    @Suppress("UNCHECKED_CAST")
    val adapterCasted: MyDevicesBaseAdapter<MyDeviceBaseTile, MyDeviceCellView>?
        get() = adapter as? MyDevicesBaseAdapter<MyDeviceBaseTile, MyDeviceCellView>

    fun changeTileNameIfExists(deviceUid: String, newDeviceName: String) = adapter.changeDeviceName(deviceUid, newDeviceName)
}
