/*
 * Recordings cell that combines the TV programme-with-image cell with StringFromStringKeyProvider
 * and declares no members itself.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell.recordings

import co.dalmelor.ott.vectra.tvusecase.shared.cell.programme.TvProgrammeWithImageCellView
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider

interface TvNpvrRecordingsCellView : TvProgrammeWithImageCellView, StringFromStringKeyProvider
