package co.dalmelor.ott.android.vectra.view.tv.vodList

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.util.RemoteImageLoader
import co.dalmelor.ott.android.vectra.common.view.base.recycler.LifecycleObservingRecyclerAdapter
import co.dalmelor.ott.android.vectra.view.shared.holder.PressableViewHolder
import co.dalmelor.ott.vectra.list.adapter.ListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.TvVodTileCellView
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.TvVodWithImageCellView
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile

/**
 * VOD tiles of a TV grid or row.
 */
class TvVodRecyclerAdapter<CellType : TvVodWithImageCellView>(
    adapter: ListAdapter<VodTile, CellType>,
    lifecycle: Lifecycle,
    private val remoteImageLoader: RemoteImageLoader
) : LifecycleObservingRecyclerAdapter<VodTile, CellType, TvVodViewHolder>(adapter, lifecycle) {

    override fun getViewHolderLayoutId(viewType: Int) = R.layout.item_tv_vod

    override fun createViewHolder(view: View, viewType: Int) = TvVodViewHolder(remoteImageLoader, view)
}

class TvVodViewHolder(private val remoteImageLoader: RemoteImageLoader, view: View) : PressableViewHolder(view),
    TvVodTileCellView {

    override fun setTitle(title: String) {
        itemView.findViewById<TextView>(R.id.itemTvVodTitleTv).text = title
    }

    override fun setImageUrl(url: String?) {
        remoteImageLoader.loadInto(url, itemView.findViewById<ImageView>(R.id.itemTvVodPosterIv))
    }

    override fun setBackgroundImageUrl(url: String?) {
        remoteImageLoader.loadInto(url, itemView.findViewById<ImageView>(R.id.itemTvVodBackgroundIv))
    }
}
