/*
 * Extends the TV programme-with-image cell by aggregation only. It adds the load-more-days cell
 * contract, the catch-up indicator toggle, the label controls and StringFromStringKeyProvider, and
 * declares no members itself.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell.programme

import co.dalmelor.ott.vectra.tvusecase.shared.cell.CatchupAvailabilityView
import co.dalmelor.ott.vectra.tvusecase.shared.cell.LabelVisibilityView
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider
import co.dalmelor.ott.vectra.usecase.shared.cell.programme.ProgrammeLoadMoreDaysCellView

interface TvProgrammeWithImageEpgCellView :
    TvProgrammeWithImageCellView,
    ProgrammeLoadMoreDaysCellView,
    CatchupAvailabilityView,
    LabelVisibilityView,
    StringFromStringKeyProvider
