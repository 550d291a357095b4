/*
 * Container screen with a side menu and a title bar that can be shown, enabled or closed. Its
 * listener hears on each screen change whether each should show, and either flag may be null.
 */
package co.dalmelor.ott.vectra.usecase.base.sidemenu

import co.dalmelor.ott.vectra.usecase.base.navigation.Navigator
import co.dalmelor.ott.vectra.usecase.base.view.BaseCommonView

interface SideMenuContainerView : BaseCommonView<Navigator> {

    fun setOnScreenChangedListener(listener: (showsSideMenu: Boolean?, showsTitleBar: Boolean?) -> Unit)

    fun closeSideMenu()

    fun enableSideMenu()

    fun disableSideMenu()

    fun showTitleBar()

    fun hideTitleBar()

    fun isSideMenuVisible(): Boolean

    fun goBack()
}
