package co.dalmelor.ott.vectra.tvusecase.shared.adapter

import co.dalmelor.ott.vectra.list.adapter.ListAdapterImpl
import co.dalmelor.ott.vectra.tvusecase.shared.cell.episode.OnEpisodeLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.episode.TvEpisodeCellView
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.model.EpisodeTile

/**
 * Episode cells on TV: numbered title, play or price line, description (expandable when present),
 * short title, image and long press; the tap is the subclass's.
 */
abstract class BaseTvEpisodeListAdapter(private val onLongPressAction: OnEpisodeLongPressAction) :
    ListAdapterImpl<EpisodeTile, TvEpisodeCellView>() {

    override fun bindView(view: TvEpisodeCellView, item: EpisodeTile) {
        view.setTitle(item.episodeTitleWithNumber ?: item.title)
        view.setSubtitle(item.tileDescription.orEmpty())
        view.setDescription(item.description)
        if (item.description.isBlank()) view.setNotExpandable() else view.setExpandable()
        view.setTitleWithNumber(item.shortTileTitle.orEmpty())
        view.setImage(item.imageUrl)
        view.setOnLongPressAction { onLongPressAction.onLongPress(item) }
    }
}
