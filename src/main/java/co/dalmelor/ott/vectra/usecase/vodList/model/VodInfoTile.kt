package co.dalmelor.ott.vectra.usecase.vodList.model

import co.dalmelor.ott.service.api.model.ProductImageBox
import co.dalmelor.ott.service.vod.model.Metadata
import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.service.vod.model.VodType

/**
 * A VOD's tile with its metadata, for a list that shows more of it.
 */
class VodInfoTile(uuid: String, title: String, type: VodType, images: ProductImageBox?, val metadata: Metadata?) :
    VodTile(uuid, title, type, images) {
    companion object {
        fun from(vod: Vod) = VodInfoTile(vod.uuid, vod.title, vod.type, vod.images, vod.metadata)
    }
}
