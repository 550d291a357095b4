/*
 * Tap callback type for programme tiles, used by BaseProgrammeListAdapter.
 */
package co.dalmelor.ott.vectra.usecase.shared.cell.programme

import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile

interface OnProgrammeTapAction : OnTapAction<ProgrammeTile>
