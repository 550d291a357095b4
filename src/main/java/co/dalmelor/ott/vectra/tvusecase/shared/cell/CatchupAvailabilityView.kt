/*
 * Toggles a cell's catch-up availability indicator through separate show and hide calls.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell

interface CatchupAvailabilityView {
    fun showCatchupAvailableView()
    fun hideCatchupAvailableView()
}
