/*
 * Presents favourite channels for the shared SelectableChannelListAdapter. The lifecycle-observing
 * base does the binding, while this class supplies one layout and the ChannelViewHolder. Each
 * holder implements SelectableChannelCellView, so the shared adapter sets the title, logo, dimming
 * and tap action. DeleteModeViewHolder receives the checkbox id for delete mode.
 */
package co.dalmelor.ott.android.vectra.view.favourites

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.util.GlideImageLoader
import co.dalmelor.ott.android.vectra.common.view.base.recycler.DeleteModeViewHolder
import co.dalmelor.ott.android.vectra.common.view.base.recycler.LifecycleObservingRecyclerAdapter
import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.favourites.list.SelectableChannelCellView
import co.dalmelor.ott.vectra.usecase.shared.adapter.SelectableChannelListAdapter
import co.dalmelor.ott.vectra.usecase.shared.model.SelectableChannelTile

class SelectableChannelRecyclerAdapter(adapter: SelectableChannelListAdapter, lifecycle: Lifecycle) :
    LifecycleObservingRecyclerAdapter<SelectableChannelTile, SelectableChannelCellView, SelectableChannelRecyclerAdapter.ChannelViewHolder>(adapter, lifecycle) {

    class ChannelViewHolder(view: View) : DeleteModeViewHolder(view, R.id.itemSelectableChannelCb), SelectableChannelCellView {

        override fun setChannelTitle(title: String) {
            itemView.findViewById<TextView>(R.id.itemSelectableChannelTitleTv).text = title
        }

        override fun setChannelLogoUrl(url: String?) {
            // A new loader is made on each call, and a null url is passed on as is.
            GlideImageLoader().loadInto(url, itemView.findViewById<ImageView>(R.id.itemSelectableChannelLogoIv))
        }

        override fun setDimmed(isDimmed: Boolean) {
            // Dimmed cells draw at 40% opacity; the others are fully opaque.
            itemView.alpha = if (isDimmed) DIMMED_ALPHA else 1f
        }

        override fun setOnDeletableCellTapAction(action: OnTapAction<SelectableChannelTile>, item: SelectableChannelTile) {
            // The tap passes the item captured when this action is set.
            setOnTap { action.onTap(item) }
        }
    }

    /**
     * viewType is ignored, so every row uses this one layout.
     */
    override fun getViewHolderLayoutId(viewType: Int) = R.layout.item_selectable_channel

    override fun createViewHolder(view: View, viewType: Int) = ChannelViewHolder(view)

    companion object {
        const val DIMMED_ALPHA = 0.4f
    }
}
