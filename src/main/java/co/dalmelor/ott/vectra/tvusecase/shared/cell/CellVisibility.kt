package co.dalmelor.ott.vectra.tvusecase.shared.cell

import co.dalmelor.ott.service.programme.model.ProgrammeLocationInTime

/**
 * The catch-up mark shows on a programme of an available channel that has started and has
 * catch-up.
 */
fun CatchupAvailabilityView.handleCatchupAvailability(
    isChannelAvailable: Boolean,
    catchupAvailable: Boolean,
    locationInTime: ProgrammeLocationInTime
) = if (isChannelAvailable && catchupAvailable && locationInTime != ProgrammeLocationInTime.FUTURE) {
    showCatchupAvailableView()
} else {
    hideCatchupAvailableView()
}

fun LabelVisibilityView.handleLabelVisibility(showLabel: Boolean) = if (showLabel) showLabel() else hideLabel()
