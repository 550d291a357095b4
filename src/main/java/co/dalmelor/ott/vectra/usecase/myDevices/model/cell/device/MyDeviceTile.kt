/*
 * Entry for a logged-in device, built from the account's Device. The uid is the device id, and
 * renaming returns a copy. from() never gives TABLET_ICON.
 */
package co.dalmelor.ott.vectra.usecase.myDevices.model.cell.device

import co.dalmelor.ott.service.login.model.Device
import co.dalmelor.ott.vectra.usecase.myDevices.model.MyDeviceIcon
import co.dalmelor.ott.vectra.usecase.myDevices.model.cell.MyDeviceBaseTile

data class MyDeviceTile(
    override val uid: String,
    override val name: String,
    val details: String,
    val lastLoggedAt: String,
    override val icon: MyDeviceIcon
) : MyDeviceBaseTile {

    override fun updateDeviceName(newDeviceName: String) = copy(name = newDeviceName)

    /**
     * details joins platform and agent with " · " and leaves out nulls: platform "BROWSER" with no
     * agent gives just "BROWSER". A missing name or login time becomes empty.
     */
    companion object {
        /**
         * A browser is a computer's, a TV platform a decoder's, every other platform a phone's.
         */
        fun from(device: Device) = MyDeviceTile(
            device.id,
            device.name.orEmpty(),
            listOfNotNull(device.platform, device.agent).joinToString(" · "),
            device.lastLoggedAt.orEmpty(),
            when (device.platform) {
                "BROWSER" -> MyDeviceIcon.PC_ICON
                "ANDROID_TV" -> MyDeviceIcon.DECODER_ICON
                else -> MyDeviceIcon.MOBILE_ICON
            }
        )
    }
}
