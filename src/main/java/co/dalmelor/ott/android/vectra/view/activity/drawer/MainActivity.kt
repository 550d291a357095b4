/*
 * Hosts the phone screens under one navigation host and shows or hides the side menu and the title
 * bar around them. onCreate sets the layout, wires the menu button and the menu entries in
 * setupView, and then attaches to MainPresenter. setOnScreenChangedListener reports, for each
 * destination, whether the menu and the title bar belong with it. Back presses go to the
 * presenter, and goBack pops the stack or finishes the activity. Key events go first to the player
 * when it is the screen shown.
 */
package co.dalmelor.ott.android.vectra.view.activity.drawer

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.view.fragment.base.shared.BaseMvpActivityView
import co.dalmelor.ott.android.vectra.view.player.PlayerFragment
import co.dalmelor.ott.vectra.usecase.base.navigation.Navigator
import co.dalmelor.ott.vectra.usecase.base.sidemenu.SideMenuContainerView

/**
 * The phone launcher: a title bar, the navigation host of the screens and the side menu over them.
 */
class MainActivity : FragmentActivity(), BaseMvpActivityView<MainPresenter, SideMenuContainerView>,
    SideMenuContainerView {

    /**
     * Created together with the activity, so a recreated activity gets a new presenter.
     */
    override val presenter = MainPresenter()
    override val mvpView: SideMenuContainerView get() = this
    override val layoutResId = R.layout.activity_main
    override val activity: Activity get() = this
    override val context: Context get() = this
    /**
     * This view has no navigator of its own; menu navigation goes through navController directly.
     */
    override val navigator: Navigator? = null

    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    /**
     * The menu views are looked up on every access rather than stored, so they are only valid once
     * the layout is set.
     */
    private val sideMenu: View get() = findViewById(R.id.sideMenu)
    private val menuButton: View get() = findViewById(R.id.titleBarMenuBtn)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupView looks up the menu views by id and before the
        // presenter is attached.
        setContentView(layoutResId)
        setupView()
        attachToPresenter()
    }

    /**
     * Keys go to the player while it is the screen shown.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The host's primaryNavigationFragment is the destination currently shown; the chain
        // yields null when the host is missing or nothing is shown.
        val player = supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment
        // When the shown screen is a PlayerFragment, its result is returned even if that result is
        // false, because the elvis operator reacts only to null; only non-player screens fall back
        // to the default dispatch.
        return (player as? PlayerFragment)?.dispatchKeyEvent(event) ?: super.dispatchKeyEvent(event)
    }

    override fun onResume() {
        super.onResume()
        resumePresenter()
    }

    override fun onDestroy() {
        // The presenter is detached before the activity is destroyed.
        detachFromPresenter()
        super.onDestroy()
    }

    @Deprecated("The presenter decides what back does")
    override fun onBackPressed() = presenter.onBackPressed()

    /**
     * Each side menu entry opens its screen in place of the one shown.
     */
    private val sideMenuEntries = mapOf(
        R.id.sideMenuTvBtn to R.id.action_to_channelDetails,
        R.id.sideMenuRecordingsBtn to R.id.action_to_recordings,
        R.id.sideMenuMoviesBtn to R.id.action_to_movies,
        R.id.sideMenuSeriesBtn to R.id.action_to_series,
        R.id.sideMenuKidsBtn to R.id.action_to_kids,
        R.id.sideMenuRemindersBtn to R.id.action_to_reminders,
        R.id.sideMenuMyDevicesBtn to R.id.action_to_myDevices,
        R.id.sideMenuFavouritesBtn to R.id.action_to_favourites
    )

    override fun setupView() {
        // The toggle reads the menu's own visibility through isSideMenuVisible, so there is no
        // separate flag to keep in step.
        menuButton.setOnClickListener { sideMenu.visibility = if (isSideMenuVisible()) View.GONE else View.VISIBLE }
        sideMenuEntries.forEach { (entry, action) ->
            findViewById<View>(entry).setOnClickListener {
                closeSideMenu()
                // Inclusive popping also removes the destination shown. For example, from
                // recordings, choosing movies pops recordings and then pushes movies, so back from
                // movies skips recordings.
                val current = navController.currentDestination?.id ?: 0
                navController.navigate(action, null, NavOptions.Builder().setPopUpTo(current, true).build())
            }
        }
    }

    /**
     * Each destination of the navigation graph says with its arguments showsSideMenu and
     * showsTitleBar whether the menu and the title bar go with it.
     */
    override fun setOnScreenChangedListener(listener: (showsSideMenu: Boolean?, showsTitleBar: Boolean?) -> Unit) {
        // Each call adds one more listener. Navigation also calls a newly added listener at once
        // with the current destination, if there is one. A missing argument, or a default that is
        // not a Boolean, is passed on as null.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            listener(
                destination.arguments["showsSideMenu"]?.defaultValue as? Boolean,
                destination.arguments["showsTitleBar"]?.defaultValue as? Boolean
            )
        }
    }

    override fun closeSideMenu() {
        sideMenu.visibility = View.GONE
    }

    /**
     * Enabling and disabling change only the menu button; an open menu stays open until
     * closeSideMenu.
     */
    override fun enableSideMenu() {
        menuButton.visibility = View.VISIBLE
    }

    override fun disableSideMenu() {
        menuButton.visibility = View.GONE
    }

    override fun showTitleBar() {
        findViewById<View>(R.id.titleBar).visibility = View.VISIBLE
    }

    override fun hideTitleBar() {
        findViewById<View>(R.id.titleBar).visibility = View.GONE
    }

    override fun isSideMenuVisible() = sideMenu.visibility == View.VISIBLE

    override fun goBack() {
        // popBackStack returns false when there is nothing left to pop, and the activity then
        // finishes instead of leaving the host empty.
        if (!navController.popBackStack()) finish()
    }
}
