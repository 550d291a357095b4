/*
 * A view that can set up its side menu on request.
 */
package co.dalmelor.ott.vectra.usecase.base.view

interface CanInitSideMenuView {

    fun initSideMenuView()

}
