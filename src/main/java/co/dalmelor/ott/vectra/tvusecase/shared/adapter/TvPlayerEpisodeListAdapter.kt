/*
 * Binds episodes in the player list. The base TV episode binding, which holds the long-press
 * action, runs first. A tap then hands the bound episode to the selection callback.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.adapter

import co.dalmelor.ott.LibConfigProject
import co.dalmelor.ott.vectra.tvusecase.shared.cell.episode.OnEpisodeLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.episode.TvEpisodeCellView
import co.dalmelor.ott.vectra.usecase.base.adapter.OnItemSelectedAction
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.model.EpisodeTile

class TvPlayerEpisodeListAdapter(
    private val onItemSelectedAction: OnItemSelectedAction<EpisodeTile>,
    onLongPressAction: OnEpisodeLongPressAction
) : BaseTvEpisodeListAdapter(onLongPressAction), LibConfigProject {

    override fun bindView(view: TvEpisodeCellView, item: EpisodeTile) {
        super.bindView(view, item)
        // This is set on each bind so that a recycled cell selects its current episode.
        view.setOnTapAction { onItemSelectedAction.onItemSelected(item) }
    }
}
