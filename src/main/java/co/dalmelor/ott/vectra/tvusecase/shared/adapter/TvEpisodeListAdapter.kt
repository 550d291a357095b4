/*
 * Adds tap handling to the shared TV episode binding: the base adapter gets the long-press action,
 * and each bound cell forwards taps with its tile to the EpisodeTapAction.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.adapter

import co.dalmelor.ott.LibConfigProject
import co.dalmelor.ott.vectra.tvusecase.shared.cell.episode.OnEpisodeLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.episode.TvEpisodeCellView
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.list.EpisodeTapAction
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.model.EpisodeTile

class TvEpisodeListAdapter(
    private val onTapAction: EpisodeTapAction,
    onLongPressAction: OnEpisodeLongPressAction,
) :
    BaseTvEpisodeListAdapter(onLongPressAction), LibConfigProject {
    override fun bindView(view: TvEpisodeCellView, item: EpisodeTile) {
        // The base binding runs first, then the tap handler for this item is set.
        super.bindView(view, item)
        view.setOnTapAction {
            onTapAction.onTap(item)
        }
    }
}
