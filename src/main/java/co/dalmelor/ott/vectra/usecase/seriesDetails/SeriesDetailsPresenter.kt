/*
 * Fetches series details through the base presenter's interactor, then lists the season titles and
 * opens the first season.
 */
package co.dalmelor.ott.vectra.usecase.seriesDetails

import co.dalmelor.ott.service.vod.model.Season
import co.dalmelor.ott.service.vod.model.SeriesDetails
import co.dalmelor.ott.vectra.usecase.shared.details.BaseVodDetailsPresenter

/**
 * A series' details show its first season at once; a series without seasons says so.
 */
class SeriesDetailsPresenter : BaseVodDetailsPresenter<SeriesDetailsView, SeriesDetails>() {

    /**
     * Kept so that onSeasonTap can map a tapped title's index back to its season uuid.
     */
    private var seasons: List<Season> = emptyList()

    override suspend fun getDetails(uuid: String) = interactor.getSeriesDetails(uuid)

    override fun showDetails(details: SeriesDetails) {
        super.showDetails(details)
        seasons = details.seasons
        if (seasons.isEmpty()) {
            view?.showNoContentView()
            return
        }
        view?.hideNoContentView()
        view?.setSeasons(seasons.map { it.title })
        onSeasonTap(0)
    }

    /**
     * The index must lie within seasons, in the order given to setSeasons; for example, index 2
     * shows the third season.
     */
    fun onSeasonTap(index: Int) {
        view?.showSeason(seasons[index].uuid)
    }
}
