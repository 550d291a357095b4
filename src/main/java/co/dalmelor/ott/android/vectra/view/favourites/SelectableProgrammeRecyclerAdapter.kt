/*
 * Presents favourite programmes for the shared SelectableProgrammeListAdapter. The
 * lifecycle-observing base binds items through ProgrammeViewHolder, which implements
 * SelectableProgrammeCellView so the shared adapter can set title, subtitle, progress and the tap
 * action. DeleteModeViewHolder receives the checkbox id for delete mode.
 */
package co.dalmelor.ott.android.vectra.view.favourites

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.view.base.recycler.DeleteModeViewHolder
import co.dalmelor.ott.android.vectra.common.view.base.recycler.LifecycleObservingRecyclerAdapter
import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.favourites.list.SelectableProgrammeCellView
import co.dalmelor.ott.vectra.usecase.shared.adapter.SelectableProgrammeListAdapter
import co.dalmelor.ott.vectra.usecase.shared.model.SelectableProgrammeTile

class SelectableProgrammeRecyclerAdapter(adapter: SelectableProgrammeListAdapter, lifecycle: Lifecycle) :
    LifecycleObservingRecyclerAdapter<SelectableProgrammeTile, SelectableProgrammeCellView, SelectableProgrammeRecyclerAdapter.ProgrammeViewHolder>(adapter, lifecycle) {

    class ProgrammeViewHolder(view: View) : DeleteModeViewHolder(view, R.id.itemSelectableProgrammeCb), SelectableProgrammeCellView {

        override fun setTitleText(title: String) {
            itemView.findViewById<TextView>(R.id.itemSelectableProgrammeTitleTv).text = title
        }

        override fun setSubtitleText(subtitle: String) {
            itemView.findViewById<TextView>(R.id.itemSelectableProgrammeSubtitleTv).text = subtitle
        }

        override fun setProgress(progress: Double) {
            // A fraction is scaled to percent and truncated: 0.256 becomes 25, which fills a
            // quarter of a bar whose max is 100.
            itemView.findViewById<ProgressBar>(R.id.itemSelectableProgrammePb).progress = (progress * 100).toInt()
        }

        override fun setOnDeletableCellTapAction(action: OnTapAction<SelectableProgrammeTile>, item: SelectableProgrammeTile) {
            // The tap passes the item captured here.
            setOnTap { action.onTap(item) }
        }
    }

    /**
     * viewType is ignored; all rows use one layout.
     */
    override fun getViewHolderLayoutId(viewType: Int) = R.layout.item_selectable_programme

    override fun createViewHolder(view: View, viewType: Int) = ProgrammeViewHolder(view)
}
