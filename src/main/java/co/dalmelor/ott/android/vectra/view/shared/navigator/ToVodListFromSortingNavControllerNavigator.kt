/*
 * Mixes in a default for opening a genre-filtered VOD list, built on
 * NavigatingNavControllerNavigator.navigate.
 */
package co.dalmelor.ott.android.vectra.view.shared.navigator

import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.common.view.navigation.NavigatingNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.vodList.VodListFragment
import co.dalmelor.ott.vectra.tvusecase.vodList.sorting.CanNavigateToSortingVodList

interface ToVodListFromSortingNavControllerNavigator : NavigatingNavControllerNavigator,
    CanNavigateToSortingVodList {

    /**
     * Uses the same list destination as the section navigator, but builds the bundle from a genre
     * id, a title and the default-sorting flag. The move is saved on the back stack.
     */
    override fun moveToSortingVodList(
        genreId: String,
        title: String,
        isDefaultSortingEnabled: Boolean
    ) {
        navigate(
            R.id.action_to_vodList,
            VodListFragment.createBundleWithGenre(genreId, title, isDefaultSortingEnabled),
            shouldSaveInBackstack = true
        )
    }
}
