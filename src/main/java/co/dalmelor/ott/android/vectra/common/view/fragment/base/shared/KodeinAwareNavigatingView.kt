/*
 * Supplies navControllerHolder by looking it up in the view's Kodein container under
 * navControllerHolderTag on every read; nothing is cached in the view.
 */
package co.dalmelor.ott.android.vectra.common.view.fragment.base.shared

import co.dalmelor.ott.android.vectra.common.common.view.navigation.navcontrollerholders.NavControllerHolder
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

interface KodeinAwareNavigatingView : NavigatingView, KodeinAware {

    override val navControllerHolder: NavControllerHolder
        get() = kodein.direct.instance(tag = navControllerHolderTag)
}
