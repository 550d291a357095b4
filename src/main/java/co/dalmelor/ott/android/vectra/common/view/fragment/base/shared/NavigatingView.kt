/*
 * Contract for views that expose the NavControllerHolder storing their controller, plus an
 * optional tag.
 */
package co.dalmelor.ott.android.vectra.common.view.fragment.base.shared

import co.dalmelor.ott.android.vectra.common.common.view.navigation.navcontrollerholders.NavControllerHolder

interface NavigatingView {

    val navControllerHolderTag: Any?

    val navControllerHolder: NavControllerHolder
}
