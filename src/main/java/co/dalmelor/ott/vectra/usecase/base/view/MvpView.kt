/*
 * Base view contract: an ErrorShower that can also set itself up.
 */
package co.dalmelor.ott.vectra.usecase.base.view

interface MvpView : ErrorShower {

    fun setupView()

}
