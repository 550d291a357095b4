/*
 * Supplies default implementations of the VOD-details navigation callbacks. Each one turns a VOD
 * UUID into a fragment bundle and navigates through NavigatingNavControllerNavigator.navigate.
 */
package co.dalmelor.ott.android.vectra.view.shared.navigator

import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.common.view.navigation.NavigatingNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.vodDetails.movieDetails.MovieDetailsFragment
import co.dalmelor.ott.android.vectra.view.vodDetails.seriesDetails.SeriesDetailsFragment
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToVodDetails

interface ToVodDetailsNavControllerNavigator : NavigatingNavControllerNavigator, CanNavigateToVodDetails {

    /**
     * Movies and series go to different destinations. navigate is called without
     * shouldSaveInBackstack, so its default applies.
     */
    override fun moveToVodDetails(vodUuid: String) {
        navigate(R.id.action_to_movieDetails, MovieDetailsFragment.createBundleForVod(vodUuid))
    }

    override fun moveToSeriesDetails(vodUuid: String) {
        navigate(R.id.action_to_seriesDetails, SeriesDetailsFragment.createBundleForVod(vodUuid))
    }
}
