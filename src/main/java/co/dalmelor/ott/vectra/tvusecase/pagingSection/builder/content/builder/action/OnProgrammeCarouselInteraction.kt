package co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.builder.action

import co.dalmelor.ott.vectra.tvusecase.shared.cell.large.OnLargeFocusChangeAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.large.OnProgrammeLargeLongPressAction
import co.dalmelor.ott.vectra.usecase.shared.cell.large.OnProgrammeLargeTapAction

/**
 * What a large programme tile of a TV carousel does on tap, long press and focus.
 */
interface OnProgrammeCarouselInteraction {
    val onTapAction: OnProgrammeLargeTapAction
    val onLongPressAction: OnProgrammeLargeLongPressAction
    val onFocusChangeAction: OnLargeFocusChangeAction
}
