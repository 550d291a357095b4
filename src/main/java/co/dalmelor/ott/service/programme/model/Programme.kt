/*
 * Serializable programme from the API. The snake_case names for the channel and parent uuids are
 * mapped, uuid and the raw since and till strings are required, and every other field has a
 * default. The raw times are decoded into the since and till dates that the implemented interfaces
 * read.
 */
package co.dalmelor.ott.service.programme.model

import co.dalmelor.ott.service.api.model.Genre
import co.dalmelor.ott.service.api.model.ProductImage
import co.dalmelor.ott.service.api.model.ProductImageBox
import co.dalmelor.ott.service.api.model.image.Image
import co.dalmelor.ott.service.api.model.image.ImageBox
import co.dalmelor.ott.util.date.Date
import co.dalmelor.ott.util.date.formatter.AtendeDateFormatter
import co.dalmelor.ott.vectra.usecase.shared.model.CatchupPlayable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * channelUuid and deepLink are var, so they can change after decoding; as data class properties
 * they take part in equals and hashCode.
 */
@Serializable
data class Programme(
    val uuid: String,
    val title: String = "",
    @SerialName("channel_uuid")
    var channelUuid: String? = null,
    @SerialName("parent_uuid")
    val parentUuid: String? = null,
    @SerialName("since")
    val sinceRaw: String,
    @SerialName("till")
    val tillRaw: String,
    val description: String = "",
    override val category: String = "",
    override val rating: Int? = null,
    val pcRating: Int? = null,
    override val genres: List<Genre> = emptyList(),
    val images: ProductImageBox? = ProductImageBox(),
    val screenshots: ImageBox = ImageBox(),
    @SerialName("catchup")
    override val catchupAvailable: Boolean = true,
    val slides: List<ProductImage> = emptyList(),
    var deepLink: String? = null
) : CatchupPlayable, HasProgrammeSubtitle, HasProgrammeProgress {

    /**
     * Transient with an initializer: serialization skips it and decodes it from sinceRaw whenever
     * an object is built, including by copy.
     */
    @Transient
    override val since: Date = AtendeDateFormatter.decodeFullDate(sinceRaw)

    @Transient
    override val till: Date = AtendeDateFormatter.decodeFullDate(tillRaw)

    /**
     * Builds a new ImageBox on each read, keeping only each slide's url.
     */
    val slidesImageBox: ImageBox
        get() = ImageBox(slides.map { Image(it.url) })
}
