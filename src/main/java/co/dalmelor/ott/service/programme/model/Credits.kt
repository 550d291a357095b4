/*
 * Serializable lists of actor and director names, each empty when absent.
 */
package co.dalmelor.ott.service.programme.model

import kotlinx.serialization.Serializable

@Serializable
data class Credits(
    val actors: List<String> = emptyList(),
    val directors: List<String> = emptyList()
)
