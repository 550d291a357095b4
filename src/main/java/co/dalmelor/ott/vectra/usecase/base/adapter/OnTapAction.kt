/*
 * Callback for a tap on a tile; it is contravariant, so a handler for a supertype also fits.
 */
package co.dalmelor.ott.vectra.usecase.base.adapter

interface OnTapAction<in T> {

    fun onTap(tile: T)
}
