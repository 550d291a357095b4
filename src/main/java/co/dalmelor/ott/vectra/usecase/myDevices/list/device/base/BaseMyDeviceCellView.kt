/*
 * Text fields common to all device rows, set by both tile adapters.
 */
package co.dalmelor.ott.vectra.usecase.myDevices.list.device.base

interface BaseMyDeviceCellView {

    fun setDetails(details: String)

    fun setName(name: String)

}
