/*
 * Shows more-options tiles from any ListAdapter of MoreOptionTile. The lifecycle-observing base
 * binds them, while this class supplies one layout and MoreOptionsViewHolder.
 */
package co.dalmelor.ott.android.vectra.view.more.moreOptionsRecycler

import android.view.View
import androidx.lifecycle.Lifecycle
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.view.base.recycler.LifecycleObservingRecyclerAdapter
import co.dalmelor.ott.vectra.list.adapter.ListAdapter
import co.dalmelor.ott.vectra.usecase.moreOptions.base.list.MoreOptionsCellView
import co.dalmelor.ott.vectra.usecase.moreOptions.base.model.MoreOptionTile

class MoreOptionsRecyclerAdapter(
    adapter: ListAdapter<MoreOptionTile, MoreOptionsCellView>,
    lifecycle: Lifecycle
) : LifecycleObservingRecyclerAdapter<MoreOptionTile, MoreOptionsCellView, MoreOptionsViewHolder>(adapter, lifecycle) {

    /**
     * viewType is ignored, so every option uses this layout.
     */
    override fun getViewHolderLayoutId(viewType: Int) = R.layout.item_more_option

    override fun createViewHolder(view: View, viewType: Int) = MoreOptionsViewHolder(view)
}
