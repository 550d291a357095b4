/*
 * Binds decoder tiles to device rows: after the shared base binding, each row shows the tile's
 * name, uses its id as the details text, and forwards taps to the injected action. Decoder rows
 * get no last login date.
 */
package co.dalmelor.ott.vectra.usecase.myDevices.list.device.adapter.decoder

import co.dalmelor.ott.vectra.usecase.myDevices.list.device.MyDeviceCellView
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.adapter.MyDevicesBaseAdapter
import co.dalmelor.ott.vectra.usecase.myDevices.model.cell.decoder.MyDecoderTile

class MyDecoderAdapter(
        private val onDeviceTapAction: OnMyDecoderCellTapAction
) : MyDevicesBaseAdapter<MyDecoderTile, MyDeviceCellView>() {

    /**
     * Renaming reads the tile at the position and returns whatever its updateDeviceName gives, so
     * the caller decides where the result goes.
     */
    override fun getDeviceWithNewName(position: Int, newDeviceName: String): MyDecoderTile = getItemAtPosition(position).updateDeviceName(newDeviceName)

    override fun bindView(view: MyDeviceCellView, item: MyDecoderTile) {
        super.bindView(view, item)
        view.setName(item.name)
        view.setDetails(item.id)
        // The lambda captures the tile bound now, so a tap reports that tile even if the list
        // changes later.
        view.setOnDeviceTapAction { onDeviceTapAction.onTap(item) }
    }

}
