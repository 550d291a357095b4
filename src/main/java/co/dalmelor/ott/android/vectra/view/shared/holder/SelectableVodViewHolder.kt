/*
 * Binds one poster cell of a selectable VOD list that has a delete-mode checkbox: the poster URL
 * goes to the image loader, and a tap is reported together with the cell's tile.
 */
package co.dalmelor.ott.android.vectra.view.shared.holder

import android.view.View
import android.widget.ImageView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.util.RemoteImageLoader
import co.dalmelor.ott.android.vectra.common.view.base.recycler.DeleteModeViewHolder
import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.favourites.list.SelectableVodCellView
import co.dalmelor.ott.vectra.usecase.shared.model.SelectableVodTile

/**
 * The checkbox id is handed to DeleteModeViewHolder.
 */
class SelectableVodViewHolder(private val remoteImageLoader: RemoteImageLoader, view: View) :
    DeleteModeViewHolder(view, R.id.itemSelectableVodCb), SelectableVodCellView {

    override fun setBackgroundImageUrl(url: String?) {
        remoteImageLoader.loadInto(url, itemView.findViewById<ImageView>(R.id.itemSelectableVodPosterIv))
    }

    /**
     * The item is captured in the lambda, so each tap reports the tile bound last, going through
     * the base holder's setOnTap.
     */
    override fun setOnDeletableCellTapAction(action: OnTapAction<SelectableVodTile>, item: SelectableVodTile) {
        setOnTap { action.onTap(item) }
    }
}
