/*
 * Episode cell built on the season cell setters (numbered title, image, tap, long press) and the
 * expandable toggle, and it adds its own title, description and subtitle setters.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell.episode

import co.dalmelor.ott.vectra.tvusecase.shared.cell.ExpandableCellView
import co.dalmelor.ott.vectra.tvusecase.shared.cell.season.TvSeasonCellView

interface TvEpisodeCellView : TvSeasonCellView, ExpandableCellView {
    fun setTitle(title: String)
    fun setDescription(description: String)
    fun setSubtitle(subtitle: String)
}
