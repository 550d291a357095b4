/*
 * View contract for the devices screen. MyDevicesPresenter sets its title and section adapter,
 * reads strings from it and opens or hides the name editor; loading comes from LoadingView.
 */
package co.dalmelor.ott.vectra.usecase.myDevices

import co.dalmelor.ott.vectra.usecase.base.view.BaseCommonView
import co.dalmelor.ott.vectra.usecase.base.view.LoadingView
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider
import co.dalmelor.ott.vectra.usecase.myDevices.list.section.MyDevicesSectionAdapter

/**
 * The subscriber's decoders and devices; this device's name can be edited.
 */
interface MyDevicesView : BaseCommonView<MyDevicesNavigator>, LoadingView, StringFromStringKeyProvider {

    fun setTitle(title: String)

    fun setAdapter(adapter: MyDevicesSectionAdapter)

    fun showDeviceNameEdit(name: String)

    fun hideDeviceNameEdit()
}
