/*
 * Binds one NavControllerHolder singleton for each NavControllerHolderTag value. Adding an enum
 * constant adds a holder, and all users of one tag share its holder.
 */
package co.dalmelor.ott.android.vectra.di.module

import co.dalmelor.ott.android.vectra.common.common.view.navigation.navcontrollerholders.NavControllerHolder
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

fun appModule() = Kodein.Module("app") {
    NavControllerHolderTag.values().forEach { tag ->
        bind<NavControllerHolder>(tag = tag) with singleton { NavControllerHolder() }
    }
}
