/*
 * A view that can be reset through a single clear call.
 */
package co.dalmelor.ott.vectra.usecase.base.view

interface ClearableView {

    fun clear()

}
