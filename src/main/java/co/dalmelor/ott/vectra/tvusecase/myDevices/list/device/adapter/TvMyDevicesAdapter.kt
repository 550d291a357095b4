/*
 * Binds device tiles to TV cells on top of the shared adapter binding, and turns each cell's long
 * press into a callback carrying its tile.
 */
package co.dalmelor.ott.vectra.tvusecase.myDevices.list.device.adapter

import co.dalmelor.ott.vectra.tvusecase.myDevices.list.device.TvMyDeviceCellView
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.adapter.MyDevicesBaseAdapter
import co.dalmelor.ott.vectra.usecase.myDevices.model.cell.device.MyDeviceTile

class TvMyDevicesAdapter(
    private val onDeviceLongPressAction: OnMyDeviceLongPressAction
) : MyDevicesBaseAdapter<MyDeviceTile, TvMyDeviceCellView>() {

    override fun bindView(
        view: TvMyDeviceCellView,
        item: MyDeviceTile
    ) {
        super.bindView(view, item)
        view.setDetails(item.details)
        view.setName(item.name)
        // The closure captures the item from this bind, so a recycled cell reports the tile it was
        // last bound to.
        view.setOnLongPressAction {
            onDeviceLongPressAction.onLongPress(item)
        }
    }

    /**
     * Builds the renamed tile but does not put it back into the adapter; the caller decides what
     * to do with it.
     */
    override fun getDeviceWithNewName(position: Int, newDeviceName: String): MyDeviceTile =
        getItemAtPosition(position).updateDeviceName(newDeviceName)

}
