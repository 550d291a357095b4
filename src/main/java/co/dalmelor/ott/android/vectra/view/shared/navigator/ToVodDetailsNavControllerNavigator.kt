package co.dalmelor.ott.android.vectra.view.shared.navigator

import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.common.view.navigation.NavigatingNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.vodDetails.movieDetails.MovieDetailsFragment
import co.dalmelor.ott.android.vectra.view.vodDetails.seriesDetails.SeriesDetailsFragment
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToVodDetails

interface ToVodDetailsNavControllerNavigator : NavigatingNavControllerNavigator, CanNavigateToVodDetails {

    /**
     * If no bundle can be built for the uuid, the call does nothing and nothing is reported.
     */
    override fun moveToVodDetails(vodUuid: String) {
        MovieDetailsFragment.createBundleForVod(vodUuid)
            ?.let { navigate(R.id.action_to_movieDetails, it) }
    }

    /**
     * Same rule as for movies: with no bundle, no navigation happens.
     */
    override fun moveToSeriesDetails(vodUuid: String) {
        SeriesDetailsFragment.createBundleForVod(vodUuid)
            ?.let { navigate(R.id.action_to_seriesDetails, it) }
    }
}
