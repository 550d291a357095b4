/*
 * Fixes the generic long-press action type to EpisodeTile, so handlers receive episode tiles.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell.episode

import co.dalmelor.ott.vectra.usecase.base.adapter.OnLongPressAction
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.model.EpisodeTile

interface OnEpisodeLongPressAction : OnLongPressAction<EpisodeTile>
