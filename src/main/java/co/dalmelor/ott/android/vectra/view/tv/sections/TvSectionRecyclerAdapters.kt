/*
 * Binds two kinds of TV row tiles: channels with a title, a logo and a dimmed state, and banners
 * with a title and an image. Each adapter passes its ListAdapter and lifecycle to
 * LifecycleObservingRecyclerAdapter, supplies one layout for every viewType and gives its one
 * image loader to each holder it creates. Taps, long presses and focus come from
 * PressableViewHolder.
 */
package co.dalmelor.ott.android.vectra.view.tv.sections

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.util.RemoteImageLoader
import co.dalmelor.ott.android.vectra.common.view.base.recycler.LifecycleObservingRecyclerAdapter
import co.dalmelor.ott.android.vectra.view.favourites.SelectableChannelRecyclerAdapter
import co.dalmelor.ott.android.vectra.view.shared.holder.PressableViewHolder
import co.dalmelor.ott.vectra.list.adapter.ListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.cell.channel.TvChannelCellView
import co.dalmelor.ott.vectra.usecase.channel.model.ChannelTile
import co.dalmelor.ott.vectra.usecase.shared.cell.banner.BannerCellView
import co.dalmelor.ott.vectra.usecase.shared.cell.banner.BannerTile

/**
 * Channel tiles of a TV row.
 */
class TvChannelRecyclerAdapter(
    adapter: ListAdapter<ChannelTile, TvChannelCellView>,
    lifecycle: Lifecycle,
    private val remoteImageLoader: RemoteImageLoader
) : LifecycleObservingRecyclerAdapter<ChannelTile, TvChannelCellView, TvChannelRecyclerAdapter.TvChannelViewHolder>(adapter, lifecycle) {

    class TvChannelViewHolder(private val remoteImageLoader: RemoteImageLoader, view: View) : PressableViewHolder(view), TvChannelCellView {

        override fun setTitle(title: String) = itemView.findViewById<TextView>(R.id.itemTvChannelTitleTv).setText(title)

        /**
         * A null url goes to the loader unchanged.
         */
        override fun setLogoUrl(url: String?) = remoteImageLoader.loadInto(url, itemView.findViewById<ImageView>(R.id.itemTvChannelLogoIv))

        /**
         * Both branches set the alpha, so a recycled holder that was dimmed returns to full
         * opacity when it is bound undimmed. The dimmed value is taken from
         * SelectableChannelRecyclerAdapter, so both lists fade channels by the same amount.
         */
        override fun setDimmed(isDimmed: Boolean) {
            itemView.alpha = if (isDimmed) SelectableChannelRecyclerAdapter.DIMMED_ALPHA else 1f
        }
    }

    /**
     * One layout for every viewType.
     */
    override fun getViewHolderLayoutId(viewType: Int) = R.layout.item_tv_channel

    override fun createViewHolder(view: View, viewType: Int) = TvChannelViewHolder(remoteImageLoader, view)
}

/**
 * Banners of a row.
 */
class BannerRecyclerAdapter(
    adapter: ListAdapter<BannerTile, BannerCellView>,
    lifecycle: Lifecycle,
    private val remoteImageLoader: RemoteImageLoader
) : LifecycleObservingRecyclerAdapter<BannerTile, BannerCellView, BannerRecyclerAdapter.BannerViewHolder>(adapter, lifecycle) {

    class BannerViewHolder(private val remoteImageLoader: RemoteImageLoader, view: View) : PressableViewHolder(view), BannerCellView {

        override fun setTitle(title: String) = itemView.findViewById<TextView>(R.id.itemBannerTitleTv).setText(title)

        /**
         * A null url is passed through to the loader as it is.
         */
        override fun setImageUrl(url: String?) = remoteImageLoader.loadInto(url, itemView.findViewById<ImageView>(R.id.itemBannerIv))
    }

    override fun getViewHolderLayoutId(viewType: Int) = R.layout.item_banner

    /**
     * viewType is unused; each holder shares the adapter's loader.
     */
    override fun createViewHolder(view: View, viewType: Int) = BannerViewHolder(remoteImageLoader, view)
}
