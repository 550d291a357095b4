/*
 * Renders recordings grouped into titled sections, one per device, each with its own recording
 * list. The shared section adapter fills each holder through DeviceRecordingsSectionView and
 * supplies a RecordingListAdapter. The holder wraps that adapter in a RecordingListRecyclerAdapter
 * bound to the outer lifecycle.
 */
package co.dalmelor.ott.android.vectra.view.recordings

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.view.base.recycler.LifecycleObservingRecyclerAdapter
import co.dalmelor.ott.vectra.usecase.shared.adapter.recording.DeviceRecordingsSectionAdapter
import co.dalmelor.ott.vectra.usecase.shared.adapter.recording.RecordingListAdapter
import co.dalmelor.ott.vectra.usecase.shared.sections.DeviceRecordingsSectionTile
import co.dalmelor.ott.vectra.usecase.shared.sections.view.DeviceRecordingsSectionView

class DeviceRecordingsSectionRecyclerAdapter(
    adapter: DeviceRecordingsSectionAdapter,
    private val lifecycle: Lifecycle
) : LifecycleObservingRecyclerAdapter<DeviceRecordingsSectionTile, DeviceRecordingsSectionView,
        DeviceRecordingsSectionRecyclerAdapter.SectionViewHolder>(adapter, lifecycle) {

    /**
     * Inner, so the nested list can use the lifecycle this adapter was built with.
     */
    inner class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view), DeviceRecordingsSectionView {

        /**
         * Found once and given its layout manager when the holder is created; setAdapter then only
         * swaps the adapter, so a recycled holder reuses the same list view.
         */
        private val list = view.findViewById<RecyclerView>(R.id.itemRecordingsSectionRv).apply {
            layoutManager = LinearLayoutManager(view.context)
        }

        override fun setTitle(title: String) {
            itemView.findViewById<TextView>(R.id.itemRecordingsSectionTitleTv).text = title
        }

        override fun setAdapter(adapter: RecordingListAdapter) {
            list.adapter = RecordingListRecyclerAdapter(adapter, lifecycle)
        }
    }

    override fun getViewHolderLayoutId(viewType: Int) = R.layout.item_recordings_section

    override fun createViewHolder(view: View, viewType: Int) = SectionViewHolder(view)
}
