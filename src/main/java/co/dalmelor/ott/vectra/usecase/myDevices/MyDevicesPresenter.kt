/*
 * On attach the presenter sets the title and the section adapter on the view, then loads decoders
 * from the devices repository and devices from the account service. It builds one section for each
 * non-empty list and puts the sections in the section adapter. Tapping a device tile may open the
 * name editor. Saving sends the new name to the account service and, on success, renames the tile
 * in place and hides the editor.
 */
package co.dalmelor.ott.vectra.usecase.myDevices

import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.repository.device.devices.DevicesRepository
import co.dalmelor.ott.service.api.DeviceInfo
import co.dalmelor.ott.service.login.AccountService
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.BasePresenter
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.MyDeviceCellView
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.adapter.MyDevicesBaseAdapter
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.adapter.decoder.MyDecoderAdapter
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.adapter.decoder.OnMyDecoderCellTapAction
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.adapter.device.MyDevicesAdapter
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.adapter.device.OnMyDeviceCellTapAction
import co.dalmelor.ott.vectra.usecase.myDevices.list.section.MyDevicesSectionAdapter
import co.dalmelor.ott.vectra.usecase.myDevices.model.MyDevicesSectionTile
import co.dalmelor.ott.vectra.usecase.myDevices.model.cell.MyDeviceBaseTile
import co.dalmelor.ott.vectra.usecase.myDevices.model.cell.decoder.MyDecoderTile
import co.dalmelor.ott.vectra.usecase.myDevices.model.cell.device.MyDeviceTile
import org.kodein.di.generic.instance

/**
 * The decoders, then the other devices, each kind that has any under its title. The API renames
 * only the device it is asked from, so only this device's tile opens the name edit.
 */
class MyDevicesPresenter : BasePresenter<MyDevicesView>() {

    private val accountService: AccountService by KodeinProvider.kodein.instance()
    private val devicesRepository: DevicesRepository by KodeinProvider.kodein.instance()

    /**
     * The section adapter is given to the view before loading starts, and it is filled once both
     * lists arrive.
     */
    private val adapter = MyDevicesSectionAdapter()

    /**
     * Taps on decoder tiles do nothing.
     */
    private val onDecoderTapAction = object : OnMyDecoderCellTapAction {
        override fun onTap(tile: MyDecoderTile) = Unit
    }

    private val onDeviceTapAction = object : OnMyDeviceCellTapAction {
        override fun onTap(tile: MyDeviceTile) {
            // The tile's uid is compared with DeviceInfo.getUUID(), and the editor opens with the
            // tile's current name.
            if (tile.uid == DeviceInfo.getUUID()) view?.showDeviceNameEdit(tile.name)
        }
    }

    override fun afterViewAttached() {
        super.afterViewAttached()
        view?.apply { setTitle(getString(StringKey.MY_DEVICES__NAV_TITLE)) }
        view?.setAdapter(adapter)
        launchWithLoading { loadDevices() }
    }

    private suspend fun loadDevices() {
        // Both requests finish before either result is checked.
        val decoders = devicesRepository.getRecordersWithLocalNames()
        val devices = accountService.getListOfDevices()
        // getOrThrow inside runCatching turns a failure of either request into one failed result,
        // so no sections are set at all.
        runCatching {
            // section() returns null for an empty list, so with no decoders and two devices only
            // the mobile section is set.
            listOfNotNull(
                section(StringKey.MY_DEVICES__DECODER_TITLE, MyDecoderAdapter(onDecoderTapAction),
                    decoders.getOrThrow().map { MyDecoderTile(it.stbId, it.name ?: it.stbId) }),
                section(StringKey.MY_DEVICES__MOBILE_TITLE, MyDevicesAdapter(onDeviceTapAction),
                    devices.getOrThrow().map { MyDeviceTile.from(it) })
            )
        }.runBlockOrShowError { adapter.setItemsAndNotifyAboutChange(it) }
    }

    /**
     * The inner adapter is filled before it is wrapped. The title comes from the view, or from the
     * key's enum name when there is no view.
     */
    private fun <T : MyDeviceBaseTile> section(title: StringKey, devicesAdapter: MyDevicesBaseAdapter<T, MyDeviceCellView>, tiles: List<T>) =
        tiles.takeIf { it.isNotEmpty() }?.let {
            devicesAdapter.setItemsAndNotifyAboutChange(it)
            MyDevicesSectionTile(view?.getString(title) ?: title.name, devicesAdapter)
        }

    fun onSaveDeviceNameBtnClick(name: String) {
        launchWithLoading {
            // The tile is renamed and the editor hidden only through runBlockOrShowError, after
            // the account call.
            accountService.addDeviceName(name).runBlockOrShowError {
                // The section adapter is asked to rename the tile with this device's uid.
                adapter.changeDeviceName(DeviceInfo.getUUID(), name)
                view?.hideDeviceNameEdit()
            }
        }
    }
}
