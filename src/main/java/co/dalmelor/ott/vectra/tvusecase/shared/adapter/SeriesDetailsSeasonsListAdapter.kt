/*
 * Binds season tiles to button cells: each cell shows the season's title, optionally combined with
 * its number, and a tap passes the tile to the OnSeasonTapAction given at construction.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.adapter

import co.dalmelor.ott.util.string.StringFormatter
import co.dalmelor.ott.vectra.list.adapter.ListAdapterImpl
import co.dalmelor.ott.vectra.tvusecase.seriesProductDetails.cell.OnSeasonTapAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.ButtonCellView
import co.dalmelor.ott.vectra.tvusecase.shared.model.season.SeasonTile

class SeriesDetailsSeasonsListAdapter(private val onSeasonTapAction: OnSeasonTapAction) :
    ListAdapterImpl<SeasonTile, ButtonCellView>() {

    override fun bindView(view: ButtonCellView, item: SeasonTile) {
        setTitle(view, item)
        view.setOnTapAction {
            onSeasonTapAction.onTap(item)
        }
    }

    private fun setTitle(view: ButtonCellView, item: SeasonTile) {
        // With a number, the resolved title string and the number go through
        // StringFormatter.formatInt; without one, the plain resolved title is shown.
        item.number?.let {
            view.setTitle(StringFormatter.formatInt(view.getString(item.title), it))
        } ?: view.setTitle(view.getString(item.title))
    }
}
