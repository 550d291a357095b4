/*
 * Holds title metadata decoded from JSON through kotlinx.serialization, mapping the JSON keys onto
 * Kotlin properties, such as summary_long to description.
 */
package co.dalmelor.ott.service.vod.model

import co.dalmelor.ott.service.api.model.Genre
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key takes its default, so year reads 0 and hide_title reads 1, while an explicit JSON
 * null gives null for the nullable fields.
 */
@Serializable
data class Metadata(
    @SerialName("year")
    val year: Int? = 0,

    @SerialName("country")
    val country: String? = null,

    @SerialName("rating")
    val rating: Int? = 0,

    @SerialName("summary_long")
    val description: String? = "",

    @SerialName("duration")
    val durationInSeconds: Int? = 0,

    @SerialName("title")
    val title: String? = "",

    @SerialName("actors")
    val actors: List<String> = emptyList(),

    @SerialName("directors")
    val directors: List<String> = emptyList(),

    @SerialName("genres")
    val genres: List<Genre> = emptyList(),

    @SerialName("hide_title")
    val isTitleHidden: Int = 1
)
