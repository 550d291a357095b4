/*
 * TV programme-with-image cell: the shared ProgrammeWithImageCellView gains long-press support and
 * the product metadata toggle, and declares no members of its own.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell.programme

import co.dalmelor.ott.vectra.tvusecase.shared.cell.MetadataCellView
import co.dalmelor.ott.vectra.usecase.shared.cell.programme.ProgrammeWithImageCellView
import co.dalmelor.ott.vectra.usecase.util.cellview.LongPressableView

interface TvProgrammeWithImageCellView : ProgrammeWithImageCellView, LongPressableView, MetadataCellView
