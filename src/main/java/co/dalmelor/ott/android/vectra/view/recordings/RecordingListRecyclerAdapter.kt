/*
 * Binds recording tiles to rows that support delete mode. The shared recording list adapter writes
 * the title, subtitle and icon through RecordingCellView and registers a tap action. The holder
 * hands that action, together with its tile, to the base class's setOnTap.
 */
package co.dalmelor.ott.android.vectra.view.recordings

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.view.base.recycler.DeleteModeViewHolder
import co.dalmelor.ott.android.vectra.common.view.base.recycler.LifecycleObservingRecyclerAdapter
import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.recordings.list.RecordingCellView
import co.dalmelor.ott.vectra.usecase.shared.adapter.recording.RecordingListAdapter
import co.dalmelor.ott.vectra.usecase.shared.model.RecordingTile

class RecordingListRecyclerAdapter(adapter: RecordingListAdapter, lifecycle: Lifecycle) :
    LifecycleObservingRecyclerAdapter<RecordingTile, RecordingCellView, RecordingListRecyclerAdapter.RecordingViewHolder>(adapter, lifecycle) {

    /**
     * The checkbox id tells DeleteModeViewHolder which view in this row is its delete-mode
     * checkbox.
     */
    class RecordingViewHolder(view: View) : DeleteModeViewHolder(view, R.id.itemRecordingCb), RecordingCellView {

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
            // The tile is captured when the action is set, so a tap reports the item this row was
            // showing at that moment.
            setOnTap { action.onTap(item) }
        }
    }

    override fun getViewHolderLayoutId(viewType: Int) = R.layout.item_recording

    override fun createViewHolder(view: View, viewType: Int) = RecordingViewHolder(view)
}
