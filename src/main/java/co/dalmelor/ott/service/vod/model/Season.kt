/*
 * Serializable season summary: only description is nullable, and no field has a default.
 */
package co.dalmelor.ott.service.vod.model

import kotlinx.serialization.Serializable

@Serializable
data class Season(
    val uuid: String,
    val number: Int,
    val title: String,
    val description: String?,
    val episodesCount: Int,
    val year: Int
)
