package co.dalmelor.ott.service.programme.model

import co.dalmelor.ott.service.api.model.Genre

/**
 * The subtitle line of a programme: its category, else its genres, and its age rating.
 */
interface HasProgrammeSubtitle {

    val category: String
    val rating: Int?
    val genres: List<Genre>

    val subtitle: String
        get() = listOfNotNull(
            category.ifBlank { genres.joinToString(", ") { it.name } }.ifBlank { null },
            rating?.takeIf { it > 0 }?.let { "$it+" }
        ).joinToString(" | ")
}
