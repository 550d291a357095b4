/*
 * Binds regular device tiles to rows: after the shared base binding, each row shows the tile's
 * details, its last login text and its name, and taps go to the injected action. Unlike decoder
 * rows, these rows also show a login date.
 */
package co.dalmelor.ott.vectra.usecase.myDevices.list.device.adapter.device

import co.dalmelor.ott.vectra.usecase.myDevices.list.device.MyDeviceCellView
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.adapter.MyDevicesBaseAdapter
import co.dalmelor.ott.vectra.usecase.myDevices.model.cell.device.MyDeviceTile

class MyDevicesAdapter(
        private val onDeviceTapAction: OnMyDeviceCellTapAction
) : MyDevicesBaseAdapter<MyDeviceTile, MyDeviceCellView>() {

    /**
     * The tile at the position produces the renamed tile; the adapter itself is not changed here.
     */
    override fun getDeviceWithNewName(position: Int, newDeviceName: String): MyDeviceTile = getItemAtPosition(position).updateDeviceName(newDeviceName)

    override fun bindView(view: MyDeviceCellView, item: MyDeviceTile) {
        super.bindView(view, item)
        view.setDetails(item.details)
        view.setLastLogInDate(item.lastLoggedAt)
        view.setName(item.name)
        // The tile bound at this moment is captured and passed to the tap action.
        view.setOnDeviceTapAction { onDeviceTapAction.onTap(item) }
    }

}
