/*
 * A genre; an answer without an id decodes with an empty id.
 */
package co.dalmelor.ott.service.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Genre(
    val id: String = "",
    val name: String
)
