/*
 * Plain, non-serializable series record with a Float price and its seasons.
 */
package co.dalmelor.ott.service.vod.model

import co.dalmelor.ott.service.api.model.image.ImageBox

data class Series(
    val id: Int,
    val title: String,
    val image: ImageBox,
    val price: Float,
    val metadata: Metadata,
    val seasons: List<Season>,
    val isPaid: Boolean
)
