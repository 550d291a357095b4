/*
 * Resolves a NavController for a view and stores it in navControllerHolder, which comes from
 * KodeinAwareNavigatingView. Both the lookup from a view and the lookup through a host fragment
 * end in initNavigation(NavController), so each path writes the same holder. Fragments should call
 * safeInitNavigation when the view may not sit under a nav host.
 */
package co.dalmelor.ott.android.vectra.common.view.fragment.base.fragment

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import co.dalmelor.ott.android.vectra.common.view.fragment.base.shared.KodeinAwareNavigatingView
import timber.log.Timber

interface NavigationFindingView :
    KodeinAwareNavigatingView {

    fun initNavigation(view: View) {
        // findNavController throws IllegalStateException when neither the view nor its ancestors
        // carry a controller, and safeInitNavigation relies on that.
        Navigation.findNavController(view).apply {
            initNavigation(this)
        }
    }

    fun initNavigation(navController: NavController) {
        navControllerHolder.navController = navController
    }

    fun Fragment.safeInitNavigation(view: View, @IdRes navHostId: Int) {
        try {
            initNavigation(view)
        } catch (ex: IllegalStateException) {
            // No controller reachable from the view; fall back to the host fragment's controller
            Timber.d(ex)
            initNavigationWithGlobalNavController(navHostId)
        }
    }

    private fun Fragment.initNavigationWithGlobalNavController(@IdRes navHostId: Int) {
        (parentFragmentManager.findFragmentById(navHostId) as NavHostFragment)
            .navController
            .apply {
                initNavigation(this)
            }
    }
}
