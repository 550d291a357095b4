/*
 * Adds no members to VodTile; from copies a Vod's uuid, title, type and images, so only the class
 * marks a series tile.
 */
package co.dalmelor.ott.vectra.usecase.vodList.model

import co.dalmelor.ott.service.api.model.ProductImageBox
import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.service.vod.model.VodType

/**
 * A series' tile over its cover.
 */
class SeriesInfoTile(uuid: String, title: String, type: VodType, images: ProductImageBox?) : VodTile(uuid, title, type, images) {
    companion object {
        fun from(vod: Vod) = SeriesInfoTile(vod.uuid, vod.title, vod.type, vod.images)
    }
}
