/*
 * Switches a cell between expandable and non-expandable states through two calls that take no
 * arguments.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell

interface ExpandableCellView {

    fun setExpandable()

    fun setNotExpandable()
}
