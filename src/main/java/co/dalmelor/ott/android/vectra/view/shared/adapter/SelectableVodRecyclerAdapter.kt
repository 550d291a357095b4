/*
 * Shows selectable VOD tiles in a RecyclerView. The base LifecycleObservingRecyclerAdapter
 * receives the list adapter and lifecycle, and this subclass supplies one row layout and a holder
 * that gets the shared image loader. ItemVisibilityManager is declared here without any members of
 * its own.
 */
package co.dalmelor.ott.android.vectra.view.shared.adapter

import android.view.View

import androidx.lifecycle.Lifecycle

import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.util.RemoteImageLoader
import co.dalmelor.ott.android.vectra.common.view.base.item.ItemVisibilityManager
import co.dalmelor.ott.android.vectra.common.view.base.recycler.LifecycleObservingRecyclerAdapter
import co.dalmelor.ott.android.vectra.view.shared.holder.SelectableVodViewHolder
import co.dalmelor.ott.vectra.list.adapter.ListAdapter
import co.dalmelor.ott.vectra.usecase.favourites.list.SelectableVodCellView
import co.dalmelor.ott.vectra.usecase.shared.model.SelectableVodTile

class SelectableVodRecyclerAdapter(
    adapter: ListAdapter<SelectableVodTile, SelectableVodCellView>,
    lifecycle: Lifecycle,
    private val remoteImageLoader: RemoteImageLoader
) : LifecycleObservingRecyclerAdapter<SelectableVodTile, SelectableVodCellView, SelectableVodViewHolder>(adapter, lifecycle), ItemVisibilityManager {

    /**
     * Returns item_selectable_vod for any viewType, so there is only one row kind.
     */
    override fun getViewHolderLayoutId(viewType: Int): Int = R.layout.item_selectable_vod

    /**
     * viewType is unused, so every holder is a SelectableVodViewHolder sharing the constructor's
     * image loader.
     */
    override fun createViewHolder(view: View, viewType: Int): SelectableVodViewHolder {
        return SelectableVodViewHolder(remoteImageLoader, view)
    }
}
