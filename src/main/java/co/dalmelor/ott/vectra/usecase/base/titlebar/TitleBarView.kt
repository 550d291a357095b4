/*
 * View contract for a title bar; it adds nothing beyond the common view's navigator.
 */
package co.dalmelor.ott.vectra.usecase.base.titlebar

import co.dalmelor.ott.vectra.usecase.base.navigation.Navigator
import co.dalmelor.ott.vectra.usecase.base.view.BaseCommonView

interface TitleBarView<NavigatorType : Navigator> : BaseCommonView<NavigatorType>
