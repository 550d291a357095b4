/*
 * Serializable season with its order, metadata, price and episodes, all required.
 */
package co.dalmelor.ott.service.vod.model

import co.dalmelor.ott.service.api.model.Price
import kotlinx.serialization.Serializable

@Serializable
data class SeasonDetails(
    val uuid: String,
    val order: Int,
    val metadata: Metadata,
    val episodes: List<Episode>,
    val price: Price
)
