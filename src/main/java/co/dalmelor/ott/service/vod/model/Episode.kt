package co.dalmelor.ott.service.vod.model

import co.dalmelor.ott.service.api.model.Price
import kotlinx.serialization.Serializable

@Serializable
data class Episode(
    val uuid: String,
    val title: String,
    val description: String,
    val year: Int,
    val order: Int,
    val seasonOrder: Int,
    val duration: Int,
    val price: Price
)
