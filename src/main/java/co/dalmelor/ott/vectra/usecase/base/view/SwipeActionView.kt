/*
 * A view that accepts separate callbacks for left and right swipes.
 */
package co.dalmelor.ott.vectra.usecase.base.view

interface SwipeActionView {

    fun setOnSwipeLeftAction(action: () -> Unit)

    fun setOnSwipeRightAction(action: () -> Unit)
}
