/*
 * Holds a VOD genre's identifier and its name, both plain strings.
 */
package co.dalmelor.ott.service.vod.model

data class VodGenre(
    val id: String,
    val name: String
)
