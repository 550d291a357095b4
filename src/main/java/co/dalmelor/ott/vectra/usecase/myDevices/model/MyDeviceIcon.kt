/*
 * The four platform icons a device row can show.
 */
package co.dalmelor.ott.vectra.usecase.myDevices.model

enum class MyDeviceIcon {
    DECODER_ICON,
    TABLET_ICON,
    MOBILE_ICON,
    PC_ICON
}
