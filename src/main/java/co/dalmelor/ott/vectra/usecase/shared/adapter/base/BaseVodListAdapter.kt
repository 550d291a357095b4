/*
 * Base adapter that binds VOD tiles to poster cells, with a hook for a subclass-specific
 * background.
 */
package co.dalmelor.ott.vectra.usecase.shared.adapter.base

import co.dalmelor.ott.vectra.list.adapter.ListAdapterImpl
import co.dalmelor.ott.vectra.usecase.shared.cell.vod.OnVodTapAction
import co.dalmelor.ott.vectra.usecase.shared.cell.vod.VodWithImageCellView
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile

/**
 * VOD posters with their titles; a tap reports the tile.
 */
open class BaseVodListAdapter<T : VodTile, V : VodWithImageCellView>(private val onVodTapAction: OnVodTapAction) :
    ListAdapterImpl<T, V>() {

    override fun bindView(view: V, item: T) {
        view.setTitle(item.title)
        // A tile without images gets a null poster url.
        view.setImageUrl(item.images?.posterUrl)
        view.setOnTapAction { onVodTapAction.onTap(item) }
        item.setBackground(view)
    }

    /**
     * Extension hook called last in bindView; it does nothing unless overridden.
     */
    open fun T.setBackground(view: V) {
    }
}
