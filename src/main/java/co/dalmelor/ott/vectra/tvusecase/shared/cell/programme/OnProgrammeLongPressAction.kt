/*
 * Fixes the generic long-press action type to ProgrammeTile, so handlers receive programme tiles.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell.programme

import co.dalmelor.ott.vectra.usecase.base.adapter.OnLongPressAction
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile

interface OnProgrammeLongPressAction : OnLongPressAction<ProgrammeTile>
