/*
 * Fixes the shared OnTapAction type to EpisodeTile, giving episode cells a typed tap handler.
 */
package co.dalmelor.ott.vectra.usecase.seriesDetails.season.list

import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.model.EpisodeTile

interface EpisodeTapAction : OnTapAction<EpisodeTile>
