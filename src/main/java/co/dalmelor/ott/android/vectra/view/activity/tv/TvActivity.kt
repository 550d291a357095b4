/*
 * Sets up the TV launcher: after inflating the layout, onCreate binds each menu button to its
 * action in menuEntries and hides the whole menu while the login destination is shown. Menu
 * screens go through navigate, which pops the current destination before pushing the new one, so
 * switching entries replaces screens instead of stacking them. PIN changes go through
 * openChangePin, which pushes the dialog without popping, so back returns to the screen under it.
 * navController is looked up from the host fragment on each access, so it only works once
 * setContentView has run.
 */
package co.dalmelor.ott.android.vectra.view.activity.tv

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.view.tv.changePin.TvChangePinDialogFragment
import co.dalmelor.ott.android.vectra.view.tv.vodList.TvSectionVodListFragment
import co.dalmelor.ott.android.vectra.view.tv.vodList.TvSortingVodListFragment
import co.dalmelor.ott.vectra.tvusecase.changePin.ChangePinDialogType
import co.dalmelor.ott.service.vod.model.VodType

/**
 * The TV launcher: a menu of the TV screens over their navigation host. It starts with the login
 * form, which hides the menu.
 */
class TvActivity : FragmentActivity() {

    /**
     * Fetched anew on every access; the cast throws if the layout has no NavHostFragment under
     * this id.
     */
    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.tvNavHostFragment) as NavHostFragment).navController

    /**
     * Each menu entry opens its screen in place of the one shown; the PIN entries open their
     * dialog over it.
     */
    private val menuEntries = mapOf(
        R.id.tvMenuMoviesBtn to { navigate(R.id.action_to_tvSortingVodList, TvSortingVodListFragment.createBundleWithGenre(MOVIES_GENRE, getString(R.string.tv_menu_movies), true)) },
        R.id.tvMenuSeriesBtn to { navigate(R.id.action_to_tvSortingVodList, TvSortingVodListFragment.createBundleWithGenre(SERIES_GROUP, getString(R.string.tv_menu_series), false)) },
        R.id.tvMenuRecommendedBtn to { navigate(R.id.action_to_tvSectionVodList, TvSectionVodListFragment.createBundle(getString(R.string.tv_menu_recommended), RECOMMENDED_GROUP, VodType.VOD)) },
        R.id.tvMenuParentalPinBtn to { openChangePin(ChangePinDialogType.PARENTAL_CONTROL) },
        R.id.tvMenuPaymentPinBtn to { openChangePin(ChangePinDialogType.PAYMENT) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv)
        menuEntries.forEach { (entry, open) -> findViewById<View>(entry).setOnClickListener { open() } }
        // NavController also reports the current destination when a listener is added, so the menu
        // is already hidden if login is the first screen.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            findViewById<View>(R.id.tvMenu).visibility = if (destination.id == R.id.login) View.GONE else View.VISIBLE
        }
    }

    private fun navigate(action: Int, bundle: Bundle) {
        val current = navController.currentDestination?.id ?: 0
        // Example: on the movies grid, tapping Series pops the grid inclusively and pushes the
        // series list, so back skips the grid.
        navController.navigate(action, bundle, NavOptions.Builder().setPopUpTo(current, true).build())
    }

    private fun openChangePin(type: ChangePinDialogType) =
        navController.navigate(R.id.action_to_tvChangePin, TvChangePinDialogFragment.createBundle(type))

    companion object {
        // The first two are passed as strings to the sorting list bundles; RECOMMENDED_GROUP is
        // passed as an Int to the section list bundle.
        private const val MOVIES_GENRE = "3"
        private const val SERIES_GROUP = "5"
        private const val RECOMMENDED_GROUP = 15
    }
}
