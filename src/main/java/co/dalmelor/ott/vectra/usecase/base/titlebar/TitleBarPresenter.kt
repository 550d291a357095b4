/*
 * Presenter marker for a title bar view that ties the view type to its navigator type and adds no
 * members.
 */
package co.dalmelor.ott.vectra.usecase.base.titlebar

import co.dalmelor.ott.vectra.usecase.base.Presenter
import co.dalmelor.ott.vectra.usecase.base.navigation.Navigator

interface TitleBarPresenter<ViewType : TitleBarView<NavigatorType>, NavigatorType : Navigator> :
    Presenter<ViewType>
