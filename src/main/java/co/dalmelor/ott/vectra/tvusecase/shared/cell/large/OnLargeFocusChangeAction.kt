/*
 * Fixes the generic focus-change action type to ProgrammeLargeTile, so handlers receive that tile
 * type.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell.large

import co.dalmelor.ott.vectra.usecase.base.adapter.OnFocusChangeAction
import co.dalmelor.ott.vectra.usecase.home.model.ProgrammeLargeTile

interface OnLargeFocusChangeAction : OnFocusChangeAction<ProgrammeLargeTile>
