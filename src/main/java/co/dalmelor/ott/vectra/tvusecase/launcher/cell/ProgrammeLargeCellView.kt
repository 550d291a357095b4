package co.dalmelor.ott.vectra.tvusecase.launcher.cell

import co.dalmelor.ott.vectra.usecase.shared.cell.large.LargeCellView
import co.dalmelor.ott.vectra.usecase.util.cellview.LongPressableView

/**
 * A large programme tile of the launcher, which can be long pressed.
 */
interface ProgrammeLargeCellView : LargeCellView, LongPressableView
