/*
 * Binds the VOD tiles of a TV list to the single item_tv_vod layout. The list adapter hands each
 * tile to its cell view, and that cell view is the holder, which also serves as a series-info and
 * VOD-info cell. The holder fills its text views and loads the poster and background images
 * through the adapter's image loader. It sends both kinds of focus action to reportFocus from
 * PressableViewHolder. Optional texts hide their views when they are empty, so the layout closes
 * up around them.
 */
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
import co.dalmelor.ott.vectra.tvusecase.shared.cell.seriesInfo.SeriesInfoCellView
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.TvVodTileCellView
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vodInfo.VodInfoCellView
import co.dalmelor.ott.vectra.tvusecase.shared.model.focus.OnSeriesFocusChangeActionWithTile
import co.dalmelor.ott.vectra.tvusecase.shared.model.focus.OnVodFocusChangeActionWithTile
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.TvVodWithImageCellView
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile

/**
 * VOD tiles of a TV grid or row, and the series and VOD info tiles.
 */
class TvVodRecyclerAdapter<TileType : VodTile, CellType : TvVodWithImageCellView>(
    adapter: ListAdapter<TileType, CellType>,
    lifecycle: Lifecycle,
    private val remoteImageLoader: RemoteImageLoader
) : LifecycleObservingRecyclerAdapter<TileType, CellType, TvVodViewHolder>(adapter, lifecycle) {

    /**
     * Every view type gets the same layout, so viewType is ignored here.
     */
    override fun getViewHolderLayoutId(viewType: Int) = R.layout.item_tv_vod

    /**
     * Each holder is given the adapter's own image loader, so every tile in the list loads its
     * images through the same loader.
     */
    override fun createViewHolder(view: View, viewType: Int) = TvVodViewHolder(remoteImageLoader, view)
}

class TvVodViewHolder(private val remoteImageLoader: RemoteImageLoader, view: View) : PressableViewHolder(view),
    TvVodTileCellView, SeriesInfoCellView, VodInfoCellView {

    /**
     * The view is looked up on each call. A null or empty text sets it to GONE so it takes no
     * space, and any other text sets it to VISIBLE. For example, a null promotion hides the
     * promotion view.
     */
    private fun showText(id: Int, text: String?) = itemView.findViewById<TextView>(id).let {
        it.text = text
        it.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Both focus overloads pass their action to reportFocus unchanged, whether the tile is a
     * series or a VOD.
     */
    override fun setOnFocusChangeAction(onSeriesFocusChangeActionWithTile: OnSeriesFocusChangeActionWithTile) =
        reportFocus(onSeriesFocusChangeActionWithTile)

    override fun setOnFocusChangeAction(onVodFocusChangeActionWithTile: OnVodFocusChangeActionWithTile) =
        reportFocus(onVodFocusChangeActionWithTile)

    override fun setSubtitle(subtitle: String) = showText(R.id.itemTvVodSubtitleTv, subtitle)

    override fun setDescription(description: String) = showText(R.id.itemTvVodDescriptionTv, description)

    override fun setPromotion(promotion: String?) = showText(R.id.itemTvVodPromotionTv, promotion)

    /**
     * Unlike subtitle, description and promotion, the title never changes its view's visibility,
     * so an empty title leaves a blank but visible view.
     */
    override fun setTitle(title: String) {
        itemView.findViewById<TextView>(R.id.itemTvVodTitleTv).text = title
    }

    /**
     * A null url is handed to the loader as it is, and the loader decides what the poster shows.
     */
    override fun setImageUrl(url: String?) {
        remoteImageLoader.loadInto(url, itemView.findViewById<ImageView>(R.id.itemTvVodPosterIv))
    }

    override fun setBackgroundImageUrl(url: String?) {
        remoteImageLoader.loadInto(url, itemView.findViewById<ImageView>(R.id.itemTvVodBackgroundIv))
    }
}
