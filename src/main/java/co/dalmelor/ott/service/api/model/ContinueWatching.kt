package co.dalmelor.ott.service.api.model

import kotlinx.serialization.Serializable

/**
 * Where the subscriber stopped watching a product, in seconds.
 */
@Serializable
data class ContinueWatching(val productUuid: String, val time: Int)
