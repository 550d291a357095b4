/*
 * Binds programme tiles on TV in two forms. Large tiles have a title, subtitle, image and a focus
 * callback. EPG tiles have a time, subtitle, image, catch-up mark, label and a load-more line.
 * Each adapter hands its ListAdapter and lifecycle to LifecycleObservingRecyclerAdapter and
 * supplies one layout and one holder for every viewType. Holders look up views by id on every call
 * and switch visibility through the file's two private View helpers.
 */
package co.dalmelor.ott.android.vectra.view.tv.programmes

import android.view.View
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
import co.dalmelor.ott.vectra.tvusecase.launcher.cell.ProgrammeLargeCellView
import co.dalmelor.ott.vectra.tvusecase.shared.cell.large.TvLargeCellView
import co.dalmelor.ott.vectra.tvusecase.shared.cell.programme.TvProgrammeWithImageEpgCellView
import co.dalmelor.ott.vectra.tvusecase.shared.model.focus.OnLargeFocusChangeActionWithTile
import co.dalmelor.ott.vectra.usecase.home.model.ProgrammeLargeTile
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile

/**
 * Private to this file; finds a TextView under this view by id on each call.
 */
private fun View.text(id: Int) = findViewById<TextView>(id)

/**
 * Uses GONE rather than INVISIBLE, so a hidden part takes no space and the tile's other views
 * close up.
 */
private fun View.show(id: Int, shown: Boolean) {
    findViewById<View>(id).visibility = if (shown) View.VISIBLE else View.GONE
}

/**
 * Large programme tiles of TV rows, carousels, banners and the launcher.
 */
class TvLargeRecyclerAdapter(
    adapter: ListAdapter<ProgrammeLargeTile, TvLargeRecyclerAdapter.TvLargeViewHolder>,
    lifecycle: Lifecycle,
    private val remoteImageLoader: RemoteImageLoader
) : LifecycleObservingRecyclerAdapter<ProgrammeLargeTile, TvLargeRecyclerAdapter.TvLargeViewHolder, TvLargeRecyclerAdapter.TvLargeViewHolder>(
    adapter, lifecycle
) {

    /**
     * The ListAdapter's cell type is TvLargeViewHolder itself, so tiles are bound straight onto
     * this holder.
     */
    class TvLargeViewHolder(private val remoteImageLoader: RemoteImageLoader, view: View) : PressableViewHolder(view), TvLargeCellView,
        ProgrammeLargeCellView {

        override fun setTitle(title: String) = itemView.text(R.id.itemTvLargeTitleTv).setText(title)

        override fun setSubtitleText(text: String) = itemView.text(R.id.itemTvLargeSubtitleTv).setText(text)

        /**
         * The loader comes from the adapter, which gives the same instance to every holder it
         * creates.
         */
        override fun setImageUrl(url: String?) = remoteImageLoader.loadInto(url, itemView.findViewById<ImageView>(R.id.itemTvLargeIv))

        /**
         * Here the preview is the image view, so hiding it removes the image from the tile.
         */
        override fun showPreview() = itemView.show(R.id.itemTvLargeIv, true)

        override fun hidePreview() = itemView.show(R.id.itemTvLargeIv, false)

        /**
         * Here the product metadata is the subtitle line alone.
         */
        override fun showProductMetadata() = itemView.show(R.id.itemTvLargeSubtitleTv, true)

        override fun hideProductMetadata() = itemView.show(R.id.itemTvLargeSubtitleTv, false)

        /**
         * Forwarded to PressableViewHolder.reportFocus, which sets the single focus listener, so a
         * later call replaces the earlier one.
         */
        override fun setOnFocusChangeAction(onLargeFocusChangeActionWithTile: OnLargeFocusChangeActionWithTile) =
            reportFocus(onLargeFocusChangeActionWithTile)
    }

    /**
     * One layout for every viewType.
     */
    override fun getViewHolderLayoutId(viewType: Int) = R.layout.item_tv_large

    override fun createViewHolder(view: View, viewType: Int) = TvLargeViewHolder(remoteImageLoader, view)
}

/**
 * Programme tiles of the TV EPG, and its tile that loads more days.
 */
class TvEpgProgrammeRecyclerAdapter(
    adapter: ListAdapter<ProgrammeTile, TvProgrammeWithImageEpgCellView>,
    lifecycle: Lifecycle,
    private val remoteImageLoader: RemoteImageLoader
) : LifecycleObservingRecyclerAdapter<ProgrammeTile, TvProgrammeWithImageEpgCellView, TvEpgProgrammeRecyclerAdapter.TvEpgProgrammeViewHolder>(
    adapter, lifecycle
) {

    class TvEpgProgrammeViewHolder(private val remoteImageLoader: RemoteImageLoader, view: View) : PressableViewHolder(view),
        TvProgrammeWithImageEpgCellView {

        /**
         * Turns string keys into text using the item view's context.
         */
        override fun getString(stringKey: StringKey) = itemView.context.mapToString(stringKey)

        override fun setTitle(title: String) = itemView.text(R.id.itemTvEpgTitleTv).setText(title)

        override fun setTime(time: String) = itemView.text(R.id.itemTvEpgTimeTv).setText(time)

        override fun setSubtitle(subtitle: String) = itemView.text(R.id.itemTvEpgSubtitleTv).setText(subtitle)

        override fun setImageUrl(url: String?) = remoteImageLoader.loadInto(url, itemView.findViewById<ImageView>(R.id.itemTvEpgIv))

        /**
         * Toggles the metadata group as a whole; showProductMetadata below toggles only the
         * subtitle.
         */
        override fun showMetadata() = itemView.show(R.id.itemTvEpgMetadataLl, true)

        override fun hideMetadata() = itemView.show(R.id.itemTvEpgMetadataLl, false)

        override fun showProductMetadata() = itemView.show(R.id.itemTvEpgSubtitleTv, true)

        override fun hideProductMetadata() = itemView.show(R.id.itemTvEpgSubtitleTv, false)

        /**
         * The load-more view is the same TextView that setLoadMoreForDateText fills, so its text
         * and its visibility are set by separate calls.
         */
        override fun showLoadMoreView() = itemView.show(R.id.itemTvEpgLoadMoreTv, true)

        override fun hideLoadMoreView() = itemView.show(R.id.itemTvEpgLoadMoreTv, false)

        override fun setLoadMoreForDateText(text: String) = itemView.text(R.id.itemTvEpgLoadMoreTv).setText(text)

        /**
         * Only the visibility of the catch-up view changes here.
         */
        override fun showCatchupAvailableView() = itemView.show(R.id.itemTvEpgCatchupTv, true)

        override fun hideCatchupAvailableView() = itemView.show(R.id.itemTvEpgCatchupTv, false)

        /**
         * The label's visibility and text are set by separate calls.
         */
        override fun showLabel() = itemView.show(R.id.itemTvEpgLabelTv, true)

        override fun hideLabel() = itemView.show(R.id.itemTvEpgLabelTv, false)

        override fun setLabelText(text: String) = itemView.text(R.id.itemTvEpgLabelTv).setText(text)
    }

    override fun getViewHolderLayoutId(viewType: Int) = R.layout.item_tv_epg_programme

    /**
     * Passes the adapter's one image loader to each new holder; viewType is unused.
     */
    override fun createViewHolder(view: View, viewType: Int) = TvEpgProgrammeViewHolder(remoteImageLoader, view)
}
