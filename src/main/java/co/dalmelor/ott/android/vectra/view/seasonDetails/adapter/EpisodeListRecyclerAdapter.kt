/*
 * Binds episode tiles from a shared ListAdapter into RecyclerView rows. The list adapter and
 * lifecycle go straight to LifecycleObservingRecyclerAdapter, and this subclass supplies only the
 * row layout and the holder factory.
 */
package co.dalmelor.ott.android.vectra.view.seasonDetails.adapter

import android.view.View

import androidx.lifecycle.Lifecycle

import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.util.RemoteImageLoader
import co.dalmelor.ott.android.vectra.common.view.base.recycler.LifecycleObservingRecyclerAdapter
import co.dalmelor.ott.android.vectra.view.holders.EpisodeViewHolder
import co.dalmelor.ott.vectra.list.adapter.ListAdapter
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.list.EpisodeCellView
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.model.EpisodeTile

class EpisodeListRecyclerAdapter(
    adapter: ListAdapter<EpisodeTile, EpisodeCellView>,
    lifecycle: Lifecycle,
    private val remoteImageLoader: RemoteImageLoader
) : LifecycleObservingRecyclerAdapter<EpisodeTile, EpisodeCellView, EpisodeViewHolder>(adapter, lifecycle) {

    /**
     * viewType is ignored, so every episode row uses the same layout.
     */
    override fun getViewHolderLayoutId(viewType: Int): Int = R.layout.item_episode

    /**
     * Each holder gets the one image loader passed to the constructor, so all episode rows share
     * that loader for remote images.
     */
    override fun createViewHolder(view: View, viewType: Int): EpisodeViewHolder {
        return EpisodeViewHolder(remoteImageLoader, view)
    }
}
