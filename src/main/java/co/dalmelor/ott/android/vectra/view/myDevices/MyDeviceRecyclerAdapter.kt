/*
 * Binds each device tile of one section to a row inflated from the device item layout. The shared
 * adapter passed in fills each row through the MyDeviceCellView methods of the view holder, and
 * the base class is given the lifecycle. DeviceIconCell maps each platform to a drawable and
 * routes it through setIcon.
 */
package co.dalmelor.ott.android.vectra.view.myDevices

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.view.base.recycler.LifecycleObservingRecyclerAdapter
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.MyDeviceCellView
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.adapter.MyDevicesBaseAdapter
import co.dalmelor.ott.vectra.usecase.myDevices.model.cell.MyDeviceBaseTile

class MyDeviceRecyclerAdapter(adapter: MyDevicesBaseAdapter<MyDeviceBaseTile, MyDeviceCellView>, lifecycle: Lifecycle) :
    LifecycleObservingRecyclerAdapter<MyDeviceBaseTile, MyDeviceCellView, MyDeviceRecyclerAdapter.MyDeviceViewHolder>(adapter, lifecycle) {

    class MyDeviceViewHolder(view: View) : RecyclerView.ViewHolder(view), MyDeviceCellView, DeviceIconCell {

        /**
         * Every platform icon setter inherited from DeviceIconCell ends here, so the item layout
         * must contain this image view id.
         */
        override fun setIcon(drawableId: Int) = itemView.findViewById<ImageView>(R.id.itemMyDeviceIconIv).setImageResource(drawableId)

        private fun text(id: Int) = itemView.findViewById<TextView>(id)

        override fun setName(name: String) {
            text(R.id.itemMyDeviceNameTv).text = name
        }

        override fun setDetails(details: String) {
            text(R.id.itemMyDeviceDetailsTv).text = details
        }

        override fun setLastLogInDate(loginDate: String) {
            text(R.id.itemMyDeviceLastLogInTv).text = loginDate
        }

        /**
         * Setting a listener replaces any earlier one, so a recycled row only runs the action of
         * the tile it was last bound to.
         */
        override fun setOnDeviceTapAction(onDeviceTap: () -> Unit) {
            itemView.setOnClickListener { onDeviceTap() }
        }
    }

    override fun getViewHolderLayoutId(viewType: Int) = R.layout.item_my_device

    override fun createViewHolder(view: View, viewType: Int) = MyDeviceViewHolder(view)
}
