/*
 * Switches a cell between focusable and non-focusable states through two calls that take no
 * arguments.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell

interface FocusableCellView {
    fun setFocusable()
    fun setNotFocusable()
}
