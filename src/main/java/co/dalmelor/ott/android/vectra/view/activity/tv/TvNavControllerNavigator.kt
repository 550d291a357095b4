package co.dalmelor.ott.android.vectra.view.activity.tv

import co.dalmelor.ott.android.vectra.common.common.view.navigation.NavigatingNavControllerNavigator
import co.dalmelor.ott.android.vectra.common.common.view.navigation.navcontrollerholders.NavControllerHolder
import co.dalmelor.ott.android.vectra.di.module.NavControllerHolderTag
import co.dalmelor.ott.di.KodeinProvider
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Navigates the TV screens with the TV launcher's NavController; their screens find it under the
 * TV tag.
 */
open class TvNavControllerNavigator : NavigatingNavControllerNavigator {

    override val navControllerHolder: NavControllerHolder =
        KodeinProvider.kodein.direct.instance(tag = NavControllerHolderTag.TV)
}
