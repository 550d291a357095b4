package co.dalmelor.ott.android.vectra.common.common.view.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavOptions
import co.dalmelor.ott.android.vectra.common.common.view.navigation.navcontrollerholders.NavControllerHolder

/**
 * Navigates with the NavController that its screen found; a screen not kept in the back stack is
 * replaced.
 */
interface NavigatingNavControllerNavigator {

    val navControllerHolder: NavControllerHolder

    fun navigate(@IdRes actionId: Int, bundle: Bundle, shouldSaveInBackstack: Boolean = false) {
        val navController = navControllerHolder.navController ?: return
        val options = navController.currentDestination?.takeUnless { shouldSaveInBackstack }
            ?.let { NavOptions.Builder().setPopUpTo(it.id, true).build() }
        navController.navigate(actionId, bundle, options)
    }
}
