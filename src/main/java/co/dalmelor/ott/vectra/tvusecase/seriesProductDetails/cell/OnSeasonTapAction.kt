/*
 * Tap handling for season tiles, specializing the generic tap action.
 */
package co.dalmelor.ott.vectra.tvusecase.seriesProductDetails.cell

import co.dalmelor.ott.vectra.tvusecase.shared.model.season.SeasonTile
import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction

interface OnSeasonTapAction : OnTapAction<SeasonTile>
