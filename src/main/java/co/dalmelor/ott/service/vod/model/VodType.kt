/*
 * Lists the kinds of VOD item and converts between them and their lowercase text form.
 */
package co.dalmelor.ott.service.vod.model

enum class VodType {
    MOVIE,
    SERIES,
    KIDS,
    VOD,
    EPISODE,
    MORE,
    SEASON,
    ADD_TO_FAVOURITES;

    val asParameter: String
        get() = name.lowercase()

    companion object {
        // The match is case-sensitive, so "movie" gives MOVIE but "Movie" gives null.
        fun fromRawType(raw: String): VodType? = values().firstOrNull { it.asParameter == raw }
    }
}
