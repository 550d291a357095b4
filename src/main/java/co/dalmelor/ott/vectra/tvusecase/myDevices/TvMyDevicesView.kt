/*
 * Extends the shared devices view for TV, letting a presenter supply the adapter that binds device
 * tiles to TV cell views.
 */
package co.dalmelor.ott.vectra.tvusecase.myDevices

import co.dalmelor.ott.vectra.list.adapter.ListAdapter
import co.dalmelor.ott.vectra.tvusecase.myDevices.list.device.TvMyDeviceCellView
import co.dalmelor.ott.vectra.usecase.myDevices.base.BaseMyDevicesView
import co.dalmelor.ott.vectra.usecase.myDevices.model.cell.device.MyDeviceTile

interface TvMyDevicesView : BaseMyDevicesView<TvMyDevicesNavigator> {

    fun setMyDevicesAdapter(
        adapter: ListAdapter<MyDeviceTile, TvMyDeviceCellView>
    )

}
