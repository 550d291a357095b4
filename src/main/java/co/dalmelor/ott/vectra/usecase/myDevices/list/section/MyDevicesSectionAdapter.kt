/*
 * Outer list of device sections. Each section tile carries its own inner row adapter, which is
 * handed to the section view on bind. Renames are broadcast to every section, and each tile checks
 * whether it holds the device.
 */
package co.dalmelor.ott.vectra.usecase.myDevices.list.section

import co.dalmelor.ott.vectra.list.adapter.ListAdapterImpl
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.MyDeviceCellView
import co.dalmelor.ott.vectra.usecase.myDevices.model.MyDevicesSectionTile

class MyDevicesSectionAdapter : ListAdapterImpl<MyDevicesSectionTile<*, MyDeviceCellView>, MyDeviceSectionView>() {

    override fun bindView(view: MyDeviceSectionView, item: MyDevicesSectionTile<*, MyDeviceCellView>) {
        // When the tile gives no adapter, neither the adapter nor the title is set on the view.
        item.adapterCasted?.also { adapter ->
            view.setAdapter(adapter)
            view.setTitle(item.title)
        }
    }

    /**
     * Every section receives the uid, so a device present in several sections is renamed in each.
     */
    fun changeDeviceName(deviceUid: String, newDeviceName: String) {
        for (tile in items) {
            tile.changeTileNameIfExists(deviceUid, newDeviceName)
        }
    }

}
