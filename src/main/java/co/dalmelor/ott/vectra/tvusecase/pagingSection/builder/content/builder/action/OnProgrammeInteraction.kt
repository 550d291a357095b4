package co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.builder.action

import co.dalmelor.ott.vectra.tvusecase.shared.cell.programme.OnProgrammeLongPressAction
import co.dalmelor.ott.vectra.usecase.shared.cell.programme.OnProgrammeTapAction

/**
 * What a programme tile of a TV row does on tap and long press.
 */
interface OnProgrammeInteraction {
    val onProgrammeTapAction: OnProgrammeTapAction
    val onProgrammeLongPressAction: OnProgrammeLongPressAction
}
