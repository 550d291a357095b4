/*
 * Ids of the neighbouring episodes; each is null when absent from the answer.
 */
package co.dalmelor.ott.service.api.model

import kotlinx.serialization.Serializable

@Serializable
data class EpisodesQueue(
    val previousEpisodeUuid: String? = null,
    val nextEpisodeUuid: String? = null
)
