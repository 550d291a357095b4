package co.dalmelor.ott.service.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Price(
    val rent: Float? = null,
    val buy: Float? = null
)
