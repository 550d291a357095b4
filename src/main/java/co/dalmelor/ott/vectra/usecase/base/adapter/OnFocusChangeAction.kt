/*
 * Callback told when a cell's tile gains or loses focus.
 */
package co.dalmelor.ott.vectra.usecase.base.adapter

interface OnFocusChangeAction<T> {

    fun onFocusChange(tile: T, hasFocus: Boolean)
}
