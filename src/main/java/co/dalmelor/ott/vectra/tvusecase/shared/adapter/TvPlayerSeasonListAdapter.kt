/*
 * Binds season tiles to player season cells. Taps go to the selection callback and long presses to
 * a separate callback, and each captures the tile bound at that moment.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.adapter

import co.dalmelor.ott.vectra.list.adapter.ListAdapterImpl
import co.dalmelor.ott.vectra.tvusecase.shared.cell.season.OnSeasonLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.season.TvSeasonCellView
import co.dalmelor.ott.vectra.tvusecase.shared.model.season.SeasonTile
import co.dalmelor.ott.vectra.usecase.base.adapter.OnItemSelectedAction

/**
 * The adapter for the list of seasons in player.
 */
class TvPlayerSeasonListAdapter(
    private val onItemSelectedAction: OnItemSelectedAction<SeasonTile>,
    private val onLongPressAction: OnSeasonLongPressAction
) : ListAdapterImpl<SeasonTile, TvSeasonCellView>() {


    override fun bindView(view: TvSeasonCellView, item: SeasonTile) {
        // A missing short title is shown as an empty title.
        view.setTitleWithNumber(item.shortTileTitle ?: "")
        // Every bind clears the image to null, so season cells never show tile artwork.
        view.setImage(null)
        view.setOnTapAction { onItemSelectedAction.onItemSelected(item) }
        view.setOnLongPressAction { onLongPressAction.onLongPress(item) }
    }
}
