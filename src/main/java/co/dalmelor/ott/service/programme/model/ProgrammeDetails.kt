/*
 * Holds a programme's detail record as decoded from JSON. The start and end arrive as raw strings
 * and are decoded into Date values when an instance is built. The category becomes a single genre.
 * toProgramme turns the record into a lighter Programme.
 */
package co.dalmelor.ott.service.programme.model

import co.dalmelor.ott.service.api.model.Genre
import co.dalmelor.ott.service.api.model.ProductImageBox
import co.dalmelor.ott.service.api.model.image.ImageBox
import co.dalmelor.ott.service.programme.ProgrammeLocatingInTime
import co.dalmelor.ott.util.date.Date
import co.dalmelor.ott.util.date.formatter.AtendeDateFormatter
import co.dalmelor.ott.vectra.usecase.shared.model.CatchupPlayable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Serial names map since, till, description_long and catchup onto the Kotlin properties.
 * catchupAvailable defaults to true, while every other availability flag defaults to false.
 */
@Serializable
data class ProgrammeDetails(
    val uuid: String,
    val title: String = "",
    @SerialName("channel_uuid")
    val channelUuid: String? = null,
    @SerialName("since")
    val sinceRaw: String,
    @SerialName("till")
    val tillRaw: String,

    @SerialName("description_long")
    val description: String = "",
    override val category: String = "",
    val images: ProductImageBox? = ProductImageBox(),
    val screenshots: ImageBox = ImageBox(),
    val credits: Credits? = Credits(),
    val emissions: List<Programme> = emptyList(),

    @SerialName("catchup")
    override val catchupAvailable: Boolean = true,

    val catchupActive: Boolean = false,
    val timeshiftAvailable: Boolean = false,
    val startOverActive: Boolean = false,

    val npvrAvailable: Boolean = false,
    val npvrActive: Boolean = false,
    val recordingAvailable: Boolean = false,

    override val rating: Int? = null,
    val pcRating: Int? = 0

) : ProgrammeLocatingInTime, CatchupPlayable, HasProgrammeSubtitle, HasProgrammeProgress {

    /**
     * Transient, so it is never read from JSON. It is recomputed from sinceRaw on every
     * construction, including deserialization.
     */
    @Transient
    override val since: Date = AtendeDateFormatter.decodeFullDate(sinceRaw)
    @Transient
    override val till: Date = AtendeDateFormatter.decodeFullDate(tillRaw)
    /**
     * Always holds exactly one Genre, even when category is empty.
     */
    @Transient
    override val genres: List<Genre> = listOf(Genre("", category))

    /**
     * Screenshots are reset to an empty ImageBox. Emissions, credits and all flags except
     * catchupAvailable are not carried over.
     */
    fun toProgramme(): Programme {
        return Programme(
            uuid = uuid,
            title = title,
            channelUuid = channelUuid,
            sinceRaw = sinceRaw,
            tillRaw = tillRaw,
            description = description,
            category = category,
            rating = rating,
            pcRating = pcRating,
            genres = listOf(Genre("", category)),
            images = images,
            screenshots = ImageBox(),
            catchupAvailable = catchupAvailable,
        )
    }
}
