/*
 * Base presenter that, once the view is attached, listens for screen changes and enables or
 * disables the side menu and shows or hides the title bar for each new screen. It then closes any
 * open side menu. On back press, an open side menu is closed first, and the view navigates back
 * only when the menu is already closed.
 */
package co.dalmelor.ott.vectra.usecase.base.sidemenu

import co.dalmelor.ott.vectra.usecase.base.BasePresenter

abstract class SideMenuContainerPresenter<ViewType : SideMenuContainerView> : BasePresenter<ViewType>() {

    override fun afterViewAttached() {
        super.afterViewAttached()
        view?.setOnScreenChangedListener { showsSideMenu, showsTitleBar ->
            onScreenChanged(showsSideMenu, showsTitleBar)
            view?.closeSideMenu()
        }
    }

    open fun onScreenChanged(showSideMenu: Boolean?, showTitleBar: Boolean?) {
        // A null flag counts as false, so the side menu is disabled and the title bar hidden.
        toggleSideMenu(showSideMenu ?: false)
        toggleTitleBar(showTitleBar ?: false)
    }

    private fun toggleSideMenu(showSideMenu: Boolean) {
        if (showSideMenu) {
            view?.enableSideMenu()
        } else {
            view?.disableSideMenu()
        }
    }

    private fun toggleTitleBar(showTitleBar: Boolean) {
        if (showTitleBar) {
            view?.showTitleBar()
        } else {
            view?.hideTitleBar()
        }
    }

    open fun onBackPressed() {
        if (view?.isSideMenuVisible() == true) {
            view?.closeSideMenu()
        } else {
            view?.goBack()
        }
    }

}
