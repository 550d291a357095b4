/*
 * Tap callback type for large programme tiles; LargeListAdapter reports its taps through it.
 */
package co.dalmelor.ott.vectra.usecase.shared.cell.large

import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.home.model.ProgrammeLargeTile

interface OnProgrammeLargeTapAction : OnTapAction<ProgrammeLargeTile>
