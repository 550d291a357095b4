package co.dalmelor.ott.vectra.usecase.seriesDetails

import co.dalmelor.ott.vectra.usecase.base.view.NoContentView
import co.dalmelor.ott.vectra.usecase.shared.details.BaseVodDetailsView

/**
 * A series' details with its seasons; the one shown is given by its uuid.
 */
interface SeriesDetailsView : BaseVodDetailsView<SeriesDetailsNavigator>, NoContentView {

    fun setSeasons(titles: List<String>)

    fun showSeason(seasonUuid: String)
}
