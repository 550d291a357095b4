package co.dalmelor.ott.vectra.usecase.shared.cell

/**
 * A cell that is dimmed while what it shows is not available.
 */
interface AvailabilityCellView {

    fun setDimmed(isDimmed: Boolean)
}

fun AvailabilityCellView.handleAvailability(isAvailable: Boolean) = setDimmed(!isAvailable)
