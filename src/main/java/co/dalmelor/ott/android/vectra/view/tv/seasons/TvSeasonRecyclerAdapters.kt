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
import co.dalmelor.ott.vectra.tvusecase.shared.cell.season.TvSeasonCellView
import co.dalmelor.ott.vectra.tvusecase.shared.model.season.SeasonTile

/**
 * Season buttons of TV series details.
 */
class SeasonButtonRecyclerAdapter(adapter: ListAdapter<SeasonTile, ButtonCellView>, lifecycle: Lifecycle) :
    LifecycleObservingRecyclerAdapter<SeasonTile, ButtonCellView, SeasonButtonRecyclerAdapter.SeasonButtonViewHolder>(adapter, lifecycle) {

    class SeasonButtonViewHolder(view: View) : PressableViewHolder(view), ButtonCellView {

        override fun getString(stringKey: StringKey) = itemView.context.mapToString(stringKey)

        override fun setTitle(title: String) {
            (itemView as Button).text = title
        }
    }

    override fun getViewHolderLayoutId(viewType: Int) = R.layout.item_tv_season_button

    override fun createViewHolder(view: View, viewType: Int) = SeasonButtonViewHolder(view)
}

/**
 * Season tiles of the TV player.
 */
class TvSeasonRecyclerAdapter(
    adapter: ListAdapter<SeasonTile, TvSeasonCellView>,
    lifecycle: Lifecycle,
    private val remoteImageLoader: RemoteImageLoader
) : LifecycleObservingRecyclerAdapter<SeasonTile, TvSeasonCellView, TvSeasonRecyclerAdapter.TvSeasonViewHolder>(adapter, lifecycle) {

    class TvSeasonViewHolder(private val remoteImageLoader: RemoteImageLoader, view: View) : PressableViewHolder(view),
        TvSeasonCellView {

        override fun setTitleWithNumber(title: String) = itemView.findViewById<TextView>(R.id.itemTvSeasonTitleTv).setText(title)

        override fun setImage(imageUrl: String?) = remoteImageLoader.loadInto(imageUrl, itemView.findViewById<ImageView>(R.id.itemTvSeasonIv))
    }

    override fun getViewHolderLayoutId(viewType: Int) = R.layout.item_tv_season

    override fun createViewHolder(view: View, viewType: Int) = TvSeasonViewHolder(remoteImageLoader, view)
}
