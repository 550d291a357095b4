/*
 * Keeps a Vod's uuid, title, type and images; uuid overrides Buyable's, so a tile can go wherever
 * a Buyable is expected.
 */
package co.dalmelor.ott.vectra.usecase.vodList.model

import co.dalmelor.ott.service.api.model.Buyable
import co.dalmelor.ott.service.api.model.ProductImageBox
import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.service.vod.model.VodType

open class VodTile(
    override val uuid: String,
    val title: String,
    val type: VodType,
    val images: ProductImageBox?
) : Buyable {
    companion object {
        fun from(vod: Vod) = VodTile(vod.uuid, vod.title, vod.type, vod.images)
    }
}
