/*
 * Binds the lists of TV series details: season buttons, and cells that show a season or an
 * episode. Both adapters pass their ListAdapter and lifecycle to LifecycleObservingRecyclerAdapter
 * and supply one layout and one holder for all viewTypes. The episode adapter is generic over tile
 * and cell type, with the cell type bounded by TvSeasonCellView, so one holder class serves both
 * lists.
 */
package co.dalmelor.ott.android.vectra.view.tv.seasons

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.util.RemoteImageLoader
import co.dalmelor.ott.android.vectra.common.util.extension.mapToString
import co.dalmelor.ott.android.vectra.common.view.base.recycler.LifecycleObservingRecyclerAdapter
import co.dalmelor.ott.android.vectra.view.shared.holder.PressableViewHolder
import co.dalmelor.ott.vectra.list.adapter.ListAdapter
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.tvusecase.shared.cell.ButtonCellView
import co.dalmelor.ott.vectra.tvusecase.shared.cell.episode.TvEpisodeCellView
import co.dalmelor.ott.vectra.tvusecase.shared.cell.season.TvSeasonCellView
import co.dalmelor.ott.vectra.tvusecase.shared.model.season.SeasonTile

/**
 * Season buttons of TV series details.
 */
class SeasonButtonRecyclerAdapter(adapter: ListAdapter<SeasonTile, ButtonCellView>, lifecycle: Lifecycle) :
    LifecycleObservingRecyclerAdapter<SeasonTile, ButtonCellView, SeasonButtonRecyclerAdapter.SeasonButtonViewHolder>(adapter, lifecycle) {

    /**
     * The item view itself is the button, so there is no child view to look up.
     */
    class SeasonButtonViewHolder(view: View) : PressableViewHolder(view), ButtonCellView {

        /**
         * Maps string keys for the presenter with the item view's context.
         */
        override fun getString(stringKey: StringKey) = itemView.context.mapToString(stringKey)

        /**
         * Casts itemView to Button, so the root of item_tv_season_button must be a Button;
         * otherwise this throws ClassCastException.
         */
        override fun setTitle(title: String) {
            (itemView as Button).text = title
        }
    }

    override fun getViewHolderLayoutId(viewType: Int) = R.layout.item_tv_season_button

    override fun createViewHolder(view: View, viewType: Int) = SeasonButtonViewHolder(view)
}

/**
 * Season and episode cells of TV series details and of the TV player; a season fills the short
 * title and the image.
 */
class TvEpisodeRecyclerAdapter<TileType, CellType : TvSeasonCellView>(
    adapter: ListAdapter<TileType, CellType>,
    lifecycle: Lifecycle,
    private val remoteImageLoader: RemoteImageLoader
) : LifecycleObservingRecyclerAdapter<TileType, CellType, TvEpisodeRecyclerAdapter.TvEpisodeViewHolder>(adapter, lifecycle) {

    class TvEpisodeViewHolder(private val remoteImageLoader: RemoteImageLoader, view: View) : PressableViewHolder(view),
        TvEpisodeCellView {

        /**
         * Looks up the TextView in itemView on each call.
         */
        private fun text(id: Int) = itemView.findViewById<TextView>(id)

        override fun setTitle(title: String) = text(R.id.itemTvEpisodeTitleTv).setText(title)

        override fun setSubtitle(subtitle: String) = text(R.id.itemTvEpisodeSubtitleTv).setText(subtitle)

        override fun setDescription(description: String) = text(R.id.itemTvEpisodeDescriptionTv).setText(description)

        /**
         * Limits the description to two lines.
         */
        override fun setExpandable() = text(R.id.itemTvEpisodeDescriptionTv).setMaxLines(2)

        /**
         * Int.MAX_VALUE lifts the line limit so the full description shows; a recycled holder
         * needs this call to undo an earlier two-line limit.
         */
        override fun setNotExpandable() = text(R.id.itemTvEpisodeDescriptionTv).setMaxLines(Int.MAX_VALUE)

        /**
         * Fills the short title view, which is separate from the main title.
         */
        override fun setTitleWithNumber(title: String) = text(R.id.itemTvEpisodeShortTitleTv).setText(title)

        /**
         * A null imageUrl is passed on to the loader unchanged.
         */
        override fun setImage(imageUrl: String?) = remoteImageLoader.loadInto(imageUrl, itemView.findViewById<ImageView>(R.id.itemTvEpisodeIv))
    }

    override fun getViewHolderLayoutId(viewType: Int) = R.layout.item_tv_episode

    /**
     * Every holder gets the adapter's single image loader; viewType is unused.
     */
    override fun createViewHolder(view: View, viewType: Int) = TvEpisodeViewHolder(remoteImageLoader, view)
}
