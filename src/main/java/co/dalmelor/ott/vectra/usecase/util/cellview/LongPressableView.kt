/*
 * A view that takes an action to run on a long press.
 */
package co.dalmelor.ott.vectra.usecase.util.cellview

interface LongPressableView {

    fun setOnLongPressAction(action: () -> Unit)
}
