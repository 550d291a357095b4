/*
 * Fixes the generic long-press action type to SeasonTile, so handlers receive season tiles.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell.season

import co.dalmelor.ott.vectra.tvusecase.shared.model.season.SeasonTile
import co.dalmelor.ott.vectra.usecase.base.adapter.OnLongPressAction

interface OnSeasonLongPressAction : OnLongPressAction<SeasonTile>
