/*
 * Renders VOD tiles with images in a RecyclerView. The list adapter and lifecycle go to the base
 * adapter, and this subclass adds only layout and holder creation. It also declares
 * ItemVisibilityManager without adding members for it.
 */
package co.dalmelor.ott.android.vectra.view.shared.adapter

import android.view.View

import androidx.lifecycle.Lifecycle

import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.util.RemoteImageLoader
import co.dalmelor.ott.android.vectra.common.view.base.item.ItemVisibilityManager
import co.dalmelor.ott.android.vectra.common.view.base.recycler.LifecycleObservingRecyclerAdapter
import co.dalmelor.ott.android.vectra.view.shared.holder.VodViewHolder
import co.dalmelor.ott.vectra.list.adapter.ListAdapter
import co.dalmelor.ott.vectra.usecase.shared.cell.vod.VodWithImageCellView
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile

class VodRecyclerAdapter(
    adapter: ListAdapter<VodTile, VodWithImageCellView>,
    lifecycle: Lifecycle,
    private val remoteImageLoader: RemoteImageLoader
) : LifecycleObservingRecyclerAdapter<VodTile, VodWithImageCellView, VodViewHolder>(adapter, lifecycle), ItemVisibilityManager {

    /**
     * Returns item_vod whatever viewType is passed, so there is a single row kind.
     */
    override fun getViewHolderLayoutId(viewType: Int): Int = R.layout.item_vod

    /**
     * Every holder shares the one image loader given to the constructor.
     */
    override fun createViewHolder(view: View, viewType: Int): VodViewHolder {
        return VodViewHolder(remoteImageLoader, view)
    }
}
