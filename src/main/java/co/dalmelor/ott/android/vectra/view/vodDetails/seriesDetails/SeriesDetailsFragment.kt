/*
 * Series details screen. Under the shared header it places one button per season title and a
 * container for the chosen season. A tap sends the season's index to the presenter. The presenter
 * answers with showSeason, which puts a season details fragment, built for that season's uuid,
 * into the container. A no-seasons text is shown or hidden when asked.
 */
package co.dalmelor.ott.android.vectra.view.vodDetails.seriesDetails

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.bundle.VodDetailsBundleManager
import co.dalmelor.ott.android.vectra.view.seasonDetails.SeasonDetailsFragment
import co.dalmelor.ott.android.vectra.view.vodDetails.BaseVodDetailsFragment
import co.dalmelor.ott.vectra.usecase.seriesDetails.SeriesDetailsNavigator
import co.dalmelor.ott.vectra.usecase.seriesDetails.SeriesDetailsPresenter
import co.dalmelor.ott.vectra.usecase.seriesDetails.SeriesDetailsView
import org.kodein.di.generic.instance

/**
 * A series' details with a button for each season; the chosen season's details show below.
 */
class SeriesDetailsFragment : BaseVodDetailsFragment<SeriesDetailsPresenter, SeriesDetailsView>(), SeriesDetailsView {

    companion object BundleManager : VodDetailsBundleManager

    private val _presenter: SeriesDetailsPresenter by instance()
    override val presenter: SeriesDetailsPresenter get() = _presenter
    override val mvpView get() = this
    override val layoutResId: Int get() = R.layout.fragment_series_details
    override val navigator: SeriesDetailsNavigator by instance()

    /**
     * Old buttons are removed first, so calling this again replaces the season buttons instead of
     * adding more. Each button keeps its own index: with titles S1 and S2, tapping S2 sends 1.
     */
    override fun setSeasons(titles: List<String>) {
        val seasons = requireView().findViewById<LinearLayout>(R.id.seriesDetailsSeasonsLl)
        seasons.removeAllViews()
        titles.forEachIndexed { index, title ->
            seasons.addView(Button(requireContext()).apply {
                text = title
                setOnClickListener { presenter.onSeasonTap(index) }
            })
        }
    }

    /**
     * The child fragment manager keeps the season fragment inside this screen. replace removes the
     * season shown before. commit is asynchronous, so the new season appears once the transaction
     * runs.
     */
    override fun showSeason(seasonUuid: String) {
        childFragmentManager.beginTransaction()
            .replace(R.id.seriesDetailsSeasonFl, SeasonDetailsFragment().apply { arguments = SeasonDetailsFragment.createBundle(seasonUuid) })
            .commit()
    }

    override fun showNoContentView() {
        requireView().findViewById<View>(R.id.seriesDetailsNoSeasonsTv).visibility = View.VISIBLE
    }

    override fun hideNoContentView() {
        requireView().findViewById<View>(R.id.seriesDetailsNoSeasonsTv).visibility = View.GONE
    }
}
