/*
 * Screen contract for a list with a delete mode: a title that can be set, a delete mode that can
 * be shown or hidden, and loading and no-content views.
 */
package co.dalmelor.ott.vectra.usecase.base.delete

import co.dalmelor.ott.vectra.usecase.base.navigation.Navigator
import co.dalmelor.ott.vectra.usecase.base.view.BaseCommonView
import co.dalmelor.ott.vectra.usecase.base.view.LoadingView
import co.dalmelor.ott.vectra.usecase.base.view.NoContentView

interface DeleteModeView<NavigatorType : Navigator> : BaseCommonView<NavigatorType>, LoadingView, NoContentView {

    fun setTitle(title: String)

    fun showDeleteMode()

    fun hideDeleteMode()
}
