/*
 * Binds episode tiles to cells: image, title, description, dimming by selection state, and a tap
 * that reports the tile.
 */
package co.dalmelor.ott.vectra.usecase.seriesDetails.season.list

import co.dalmelor.ott.vectra.list.adapter.ListAdapterImpl
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.model.EpisodeTile

/**
 * A season's episodes; all but the selected one are dimmed.
 */
class EpisodeListAdapter(private val tapAction: EpisodeTapAction) : ListAdapterImpl<EpisodeTile, EpisodeCellView>() {

    override fun bindView(view: EpisodeCellView, item: EpisodeTile) {
        view.setImage(item.imageUrl)
        view.setTitle(item.tileTitle)
        view.setSubtitle(item.tileDescription)
        if (item.isSelected) view.hideDimmedView() else view.showDimmedView()
        // A fresh action is set on every bind, so a reused cell reports the tile it now shows.
        view.setTapAction { tapAction.onTap(item) }
    }
}
