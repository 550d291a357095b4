/*
 * A mutable slot for a NavController, null until something sets it.
 */
package co.dalmelor.ott.android.vectra.common.common.view.navigation.navcontrollerholders

import androidx.navigation.NavController

class NavControllerHolder {

    var navController: NavController? = null
}
