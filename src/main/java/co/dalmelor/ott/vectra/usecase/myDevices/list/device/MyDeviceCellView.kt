/*
 * Contract for one devices list row: name and details, a platform icon, a preformatted last login
 * text, and a tap callback.
 */
package co.dalmelor.ott.vectra.usecase.myDevices.list.device

import co.dalmelor.ott.vectra.usecase.myDevices.list.PlatformIconDisplayingView
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.base.BaseMyDeviceCellView

interface MyDeviceCellView : BaseMyDeviceCellView, PlatformIconDisplayingView {

    fun setLastLogInDate(loginDate: String)

    fun setOnDeviceTapAction(onDeviceTap: () -> Unit)

}
