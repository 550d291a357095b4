package co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.builder.action

import co.dalmelor.ott.vectra.tvusecase.shared.cell.large.OnProgrammeLargeLongPressAction
import co.dalmelor.ott.vectra.usecase.shared.cell.large.OnProgrammeLargeTapAction

/**
 * What a large programme tile of the launcher does on tap and long press.
 */
interface OnProgrammeLargeInteraction {
    val onTapAction: OnProgrammeLargeTapAction
    val onLongPressAction: OnProgrammeLargeLongPressAction
}
