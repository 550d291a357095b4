/*
 * Renders the device list as titled sections, each holding its own vertical list of devices. The
 * shared section adapter fills each section holder through MyDeviceSectionView. When it hands a
 * section its device adapter, the holder wraps that adapter in a MyDeviceRecyclerAdapter bound to
 * the same lifecycle this outer adapter received.
 */
package co.dalmelor.ott.android.vectra.view.myDevices

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.view.base.recycler.LifecycleObservingRecyclerAdapter
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.MyDeviceCellView
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.adapter.MyDevicesBaseAdapter
import co.dalmelor.ott.vectra.usecase.myDevices.list.section.MyDeviceSectionView
import co.dalmelor.ott.vectra.usecase.myDevices.list.section.MyDevicesSectionAdapter
import co.dalmelor.ott.vectra.usecase.myDevices.model.MyDevicesSectionTile
import co.dalmelor.ott.vectra.usecase.myDevices.model.cell.MyDeviceBaseTile

class MyDevicesSectionRecyclerAdapter(adapter: MyDevicesSectionAdapter, private val lifecycle: Lifecycle) :
    LifecycleObservingRecyclerAdapter<MyDevicesSectionTile<*, MyDeviceCellView>, MyDeviceSectionView,
            MyDevicesSectionRecyclerAdapter.SectionViewHolder>(adapter, lifecycle) {

    /**
     * Inner rather than nested, so each holder can pass the outer adapter's lifecycle to its
     * device list.
     */
    inner class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view), MyDeviceSectionView {

        override fun setAdapter(myDeviceAdapter: MyDevicesBaseAdapter<MyDeviceBaseTile, MyDeviceCellView>) {
            itemView.findViewById<RecyclerView>(R.id.itemMyDevicesSectionRv).apply {
                // A new layout manager and adapter are set on every call, so a recycled section
                // row drops the device list of the section it showed before.
                layoutManager = LinearLayoutManager(context)
                adapter = MyDeviceRecyclerAdapter(myDeviceAdapter, lifecycle)
            }
        }

        override fun setTitle(title: String) {
            itemView.findViewById<TextView>(R.id.itemMyDevicesSectionTitleTv).text = title
        }
    }

    override fun getViewHolderLayoutId(viewType: Int) = R.layout.item_my_devices_section

    override fun createViewHolder(view: View, viewType: Int) = SectionViewHolder(view)
}
