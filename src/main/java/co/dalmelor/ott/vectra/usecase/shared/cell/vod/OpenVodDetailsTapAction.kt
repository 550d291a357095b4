package co.dalmelor.ott.vectra.usecase.shared.cell.vod

import co.dalmelor.ott.service.vod.model.VodType
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToVodDetails
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile

/**
 * A tapped VOD opens its details: a series' own, else a movie's.
 */
class OpenVodDetailsTapAction(private val navigator: () -> CanNavigateToVodDetails?) : OnVodTapAction {

    override fun onTap(tile: VodTile) {
        if (tile.type == VodType.SERIES) navigator()?.moveToSeriesDetails(tile.uuid)
        else navigator()?.moveToVodDetails(tile.uuid)
    }
}
