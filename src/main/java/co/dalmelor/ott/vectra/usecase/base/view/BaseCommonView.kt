/*
 * Base of screen views: an MVP view that exposes its navigator, which may be null.
 */
package co.dalmelor.ott.vectra.usecase.base.view

import co.dalmelor.ott.vectra.usecase.base.navigation.Navigator

interface BaseCommonView<NavigatorType : Navigator> : MvpView {

    val navigator: NavigatorType?
}
