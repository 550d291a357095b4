/*
 * Extension helpers shared by the screen tests. openFromSideMenu logs in through the stub rule,
 * starts MainActivity and waits for the channel-details title to fill before it opens the menu and
 * taps the entry. The text, shown and rows lookups return an empty string, false or an empty list
 * for a missing view, so waitFor can poll them before layout. The MainActivity overloads search
 * from the window's decor view.
 */
package co.dalmelor.ott.android.vectra.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import co.dalmelor.ott.BackendStubRule
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.view.activity.drawer.MainActivity
import org.robolectric.Robolectric

/**
 * Starts the app logged in and opens an entry of the side menu.
 */
fun BackendStubRule.openFromSideMenu(entry: Int, login: String = "jan", password: String = "tajne1"): MainActivity {
    logIn(login, password)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitFor { activity.text(R.id.fragmentChannelDetailsTitleTv).isNotEmpty() }
    activity.findViewById<View>(R.id.titleBarMenuBtn).performClick()
    activity.findViewById<View>(entry).performClick()
    return activity
}

/**
 * Gives the nav host's primary destination, or null if none is set. Tests check its type to know
 * which screen is open.
 */
fun MainActivity.screen(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString().orEmpty()

fun MainActivity.text(id: Int) = window.decorView.text(id)

fun View.shown(id: Int) = findViewById<View>(id)?.visibility == View.VISIBLE

fun MainActivity.shown(id: Int) = window.decorView.shown(id)

/**
 * The children of a list or of a row of views.
 */
fun View.rows(listId: Int) = findViewById<ViewGroup>(listId)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()

fun MainActivity.rows(listId: Int) = window.decorView.rows(listId)

/**
 * Unlike the lookups above, click throws if the id is not found.
 */
fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()
