/*
 * List adapter base for one kind of device tile. Binding sets the icon from the tile's icon value.
 * Renaming finds a tile by uid, gets a replacement from the subclass's getDeviceWithNewName and
 * refreshes the list.
 */
package co.dalmelor.ott.vectra.usecase.myDevices.list.device.adapter

import co.dalmelor.ott.vectra.list.adapter.ListAdapterImpl
import co.dalmelor.ott.vectra.usecase.myDevices.list.PlatformIconDisplayingView
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.base.BaseMyDeviceCellView
import co.dalmelor.ott.vectra.usecase.myDevices.model.MyDeviceIcon
import co.dalmelor.ott.vectra.usecase.myDevices.model.cell.MyDeviceBaseTile

/**
 * Devices of one kind; a cell that shows icons gets the device's.
 */
abstract class MyDevicesBaseAdapter<TileType : MyDeviceBaseTile, CellType : BaseMyDeviceCellView> : ListAdapterImpl<TileType, CellType>() {

    /**
     * Cells that do not implement PlatformIconDisplayingView get nothing bound here.
     */
    override fun bindView(view: CellType, item: TileType) {
        (view as? PlatformIconDisplayingView)?.apply {
            when (item.icon) {
                MyDeviceIcon.DECODER_ICON -> setDecoderIcon()
                MyDeviceIcon.TABLET_ICON -> setTabletIcon()
                MyDeviceIcon.MOBILE_ICON -> setMobileIcon()
                MyDeviceIcon.PC_ICON -> setPcIcon()
            }
        }
    }

    /**
     * Builds the replacement for the tile at position, carrying newDeviceName.
     */
    abstract fun getDeviceWithNewName(position: Int, newDeviceName: String): TileType

    fun changeDeviceName(deviceUid: String, newDeviceName: String) {
        // An unknown uid gives index -1, which becomes null, so the method returns without
        // changing or notifying anything.
        val position = items.indexOfFirst { it.uid == deviceUid }.takeIf { it >= 0 } ?: return
        // The tile is replaced at the same position, so the order of the list is kept.
        items[position] = getDeviceWithNewName(position, newDeviceName)
        notifyAboutChange()
    }
}
