/*
 * Season screen navigation: the base payment route plus opening the VOD player.
 */
package co.dalmelor.ott.vectra.usecase.seriesDetails.season

import co.dalmelor.ott.vectra.usecase.shared.details.BaseVodDetailsNavigator

interface SeasonDetailsNavigator : BaseVodDetailsNavigator {

    fun moveToVodPlayer(vodUuid: String)
}
