/*
 * Fixes the generic focus-change action type to SeriesInfoTile, so handlers receive series info
 * tiles.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell.seriesInfo

import co.dalmelor.ott.vectra.usecase.base.adapter.OnFocusChangeAction
import co.dalmelor.ott.vectra.usecase.vodList.model.SeriesInfoTile

interface OnSeriesInfoFocusChangeAction : OnFocusChangeAction<SeriesInfoTile>
