package co.dalmelor.ott.android.vectra.view.recordings

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.view.base.recycler.LifecycleObservingRecyclerAdapter
import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.recordings.list.RecordingCellView
import co.dalmelor.ott.vectra.usecase.shared.adapter.recording.RecordingListAdapter
import co.dalmelor.ott.vectra.usecase.shared.model.RecordingTile

class RecordingListRecyclerAdapter(adapter: RecordingListAdapter, lifecycle: Lifecycle) :
    LifecycleObservingRecyclerAdapter<RecordingTile, RecordingCellView, RecordingListRecyclerAdapter.RecordingViewHolder>(adapter, lifecycle) {

    class RecordingViewHolder(view: View) : RecyclerView.ViewHolder(view), RecordingCellView {

        private val checkBox = view.findViewById<CheckBox>(R.id.itemRecordingCb)

        override fun setSelectable(isSelectable: Boolean) {
            checkBox.visibility = if (isSelectable) View.VISIBLE else View.GONE
        }

        override fun setSelected(isSelected: Boolean) {
            checkBox.isChecked = isSelected
        }

        override fun setTitleText(title: String) {
            itemView.findViewById<TextView>(R.id.itemRecordingTitleTv).text = title
        }

        override fun setSubtitleText(subtitle: String) {
            itemView.findViewById<TextView>(R.id.itemRecordingSubtitleTv).text = subtitle
        }

        override fun showRecordingIcon() {
            itemView.findViewById<View>(R.id.itemRecordingIconIv).visibility = View.VISIBLE
        }

        override fun setOnDeletableCellTapAction(action: OnTapAction<RecordingTile>, item: RecordingTile) {
            itemView.setOnClickListener { action.onTap(item) }
            checkBox.setOnClickListener { action.onTap(item) }
        }
    }

    override fun getViewHolderLayoutId(viewType: Int) = R.layout.item_recording

    override fun createViewHolder(view: View, viewType: Int) = RecordingViewHolder(view)
}
