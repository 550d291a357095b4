/*
 * Decoder entry: its uid is its id, its icon is always the decoder icon, and renaming returns a
 * copy with the new name.
 */
package co.dalmelor.ott.vectra.usecase.myDevices.model.cell.decoder

import co.dalmelor.ott.vectra.usecase.myDevices.model.MyDeviceIcon
import co.dalmelor.ott.vectra.usecase.myDevices.model.cell.MyDeviceBaseTile

data class MyDecoderTile(val id: String, override val name: String) : MyDeviceBaseTile {
    override val uid get() = id
    override val icon get() = MyDeviceIcon.DECODER_ICON

    override fun updateDeviceName(newDeviceName: String) = copy(name = newDeviceName)
}
