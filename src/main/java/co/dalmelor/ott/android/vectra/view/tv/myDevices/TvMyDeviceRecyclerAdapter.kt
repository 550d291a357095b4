/*
 * Shows the rows of the TV device list. Each row's holder fills an icon, a name and a details
 * line, and gets its tap, long press and focus handling from PressableViewHolder. The base
 * LifecycleObservingRecyclerAdapter gets the tiles from the ListAdapter and takes the layout and
 * the holder from this class.
 */
package co.dalmelor.ott.android.vectra.view.tv.myDevices

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.view.base.recycler.LifecycleObservingRecyclerAdapter
import co.dalmelor.ott.android.vectra.view.myDevices.DeviceIconCell
import co.dalmelor.ott.android.vectra.view.shared.holder.PressableViewHolder
import co.dalmelor.ott.vectra.list.adapter.ListAdapter
import co.dalmelor.ott.vectra.tvusecase.myDevices.list.device.TvMyDeviceCellView
import co.dalmelor.ott.vectra.usecase.myDevices.model.cell.device.MyDeviceTile

/**
 * Device rows of the TV devices list.
 */
class TvMyDeviceRecyclerAdapter(adapter: ListAdapter<MyDeviceTile, TvMyDeviceCellView>, lifecycle: Lifecycle) :
    LifecycleObservingRecyclerAdapter<MyDeviceTile, TvMyDeviceCellView, TvMyDeviceRecyclerAdapter.TvMyDeviceViewHolder>(adapter, lifecycle) {

    /**
     * Also implements DeviceIconCell, so the same holder can be given a device icon by drawable
     * resource id.
     */
    class TvMyDeviceViewHolder(view: View) : PressableViewHolder(view), TvMyDeviceCellView, DeviceIconCell {

        override fun setIcon(drawableId: Int) = itemView.findViewById<ImageView>(R.id.itemMyDeviceIconIv).setImageResource(drawableId)

        override fun setName(name: String) {
            itemView.findViewById<TextView>(R.id.itemMyDeviceNameTv).text = name
        }

        override fun setDetails(details: String) {
            itemView.findViewById<TextView>(R.id.itemMyDeviceDetailsTv).text = details
        }
    }

    /**
     * One layout for every viewType.
     */
    override fun getViewHolderLayoutId(viewType: Int) = R.layout.item_tv_my_device

    /**
     * viewType is ignored; every row gets the same holder type.
     */
    override fun createViewHolder(view: View, viewType: Int) = TvMyDeviceViewHolder(view)
}
