/*
 * Fixes the side-menu container presenter's view type to SideMenuContainerView, adding no
 * behaviour.
 */
package co.dalmelor.ott.android.vectra.view.activity.drawer

import co.dalmelor.ott.vectra.usecase.base.sidemenu.SideMenuContainerPresenter
import co.dalmelor.ott.vectra.usecase.base.sidemenu.SideMenuContainerView

class MainPresenter : SideMenuContainerPresenter<SideMenuContainerView>()
