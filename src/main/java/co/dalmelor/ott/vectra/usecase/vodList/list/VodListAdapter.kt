/*
 * Each bind sets the title and the poster URL, which is null when the tile has no images. It also
 * replaces the cell's tap action, so a reused cell hands the item last bound to it to the given
 * OnVodTapAction.
 */
package co.dalmelor.ott.vectra.usecase.vodList.list

import co.dalmelor.ott.vectra.list.adapter.ListAdapterImpl
import co.dalmelor.ott.vectra.usecase.shared.cell.vod.OnVodTapAction
import co.dalmelor.ott.vectra.usecase.shared.cell.vod.VodWithImageCellView
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile

/**
 * VOD posters; a tap reports the tile.
 */
class VodListAdapter(private val onVodTapAction: OnVodTapAction) : ListAdapterImpl<VodTile, VodWithImageCellView>() {

    override fun bindView(view: VodWithImageCellView, item: VodTile) {
        view.setTitle(item.title)
        view.setImageUrl(item.images?.posterUrl)
        view.setOnTapAction { onVodTapAction.onTap(item) }
    }
}
