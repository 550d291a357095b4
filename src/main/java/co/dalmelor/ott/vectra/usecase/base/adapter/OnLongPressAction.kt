/*
 * Callback told when a tile is long-pressed.
 */
package co.dalmelor.ott.vectra.usecase.base.adapter

interface OnLongPressAction<T> {

    fun onLongPress(tile: T)
}
