package co.dalmelor.ott.vectra.usecase.myDevices.model.cell

import co.dalmelor.ott.vectra.usecase.myDevices.model.MyDeviceIcon

/**
 * A device of the subscriber, told apart by its uid.
 */
interface MyDeviceBaseTile {
    val uid: String
    val name: String
    val icon: MyDeviceIcon

    fun updateDeviceName(newDeviceName: String): MyDeviceBaseTile
}
