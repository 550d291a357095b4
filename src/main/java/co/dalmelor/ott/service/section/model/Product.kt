/*
 * Product is a serializable section item decoded from JSON, and its raw type string selects one
 * ProductType case. The same fields are then mapped into Channel, Programme, Vod, Banner or Packet
 * models by the conversion methods. The nullable context is mostly read through productContext,
 * which supplies a default when it is absent. The is* flags test the derived type, so a caller can
 * use them to pick the matching conversion.
 */
package co.dalmelor.ott.service.section.model

import co.dalmelor.ott.service.ProductType
import co.dalmelor.ott.service.api.model.Genre
import co.dalmelor.ott.service.api.model.Price
import co.dalmelor.ott.service.api.model.ProductImage
import co.dalmelor.ott.service.api.model.ProductImageBox
import co.dalmelor.ott.service.api.model.image.ImageBox
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.channel.model.ChannelContext
import co.dalmelor.ott.service.login.model.loginResponse.Packet
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.service.vod.model.Metadata
import co.dalmelor.ott.service.vod.model.Typed
import co.dalmelor.ott.service.vod.model.Vod
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Product(
    // base
    val uuid: String,
    val title: String = "",
    @SerialName("type")
    override val typeRaw: String,
    @SerialName("subtype")
    override val subtypeRaw: String? = null,
    @SerialName("since")
    val sinceRaw: String = "",
    @SerialName("till")
    val tillRaw: String = "",
    val description: String = "",
    val category: String = "",
    val genres: List<Genre>? = emptyList(),
    @SerialName("short_desc")
    val shortDesc: String = "",
    val rating: Int? = null,
    val pcRating: Int? = null,

    val prices: Price? = null,
    val images: ProductImageBox?,
    val screenshots: ImageBox = ImageBox(),

    // programme
    @SerialName("catchup")
    val catchupAvailable: Boolean = true,
    @SerialName("parent_uuid")
    var parentUuid: String? = null,

    val year: Int? = null,
    val country: String? = null,
    private val context: ProductContext? = ProductContext(),
    @SerialName("available_in")
    val availableIn: Set<String>? = setOf(),
    val slides: String? = ""
) : Typed {
    /**
     * Derived by uppercasing typeRaw and calling valueOf, so "vod" becomes VOD; a string with no
     * matching case throws IllegalArgumentException and the product cannot be built.
     */
    @Transient
    val type: ProductType = ProductType.valueOf(typeRaw.uppercase())

    /**
     * The context can still be null when the JSON sends an explicit null; a new default
     * ProductContext is returned on each such read, so callers need no null checks.
     */
    val productContext: ProductContext
        get() = context ?: ProductContext()

    val isLive: Boolean
        get() = type == ProductType.CHANNEL
    val isLiveEpgProgramme: Boolean
        get() = type == ProductType.PROGRAM
    val isVod: Boolean
        get() = type == ProductType.VOD
    val isBanner: Boolean
        get() = type == ProductType.BANNER

    /**
     * Missing images become an empty ProductImageBox, and npvrAutoregister is filled from
     * npvrSeek.
     */
    fun toChannel() = Channel(
        uuid = uuid,
        title = title,
        genres = genres,
        images = images ?: ProductImageBox(),
        context = ChannelContext(
            productContext.subscriberLocalLimited,
            null,
            npvrActive = productContext.npvrActive,
            npvrAutoregister = productContext.npvrSeek,
            deepLink = productContext.deepLink
        ),
        availableIn = availableIn
    )

    /**
     * Start and end times come from productContext's sinceRaw and tillRaw, not the product's own
     * fields, and the programme description is shortDesc; slides is wrapped as a single
     * ProductImage even when empty or null.
     */
    fun toProgramme() = Programme(
        uuid = uuid,
        title = title,
        parentUuid = parentUuid,
        sinceRaw = productContext.sinceRaw,
        tillRaw = productContext.tillRaw,
        description = shortDesc,
        category = category,
        rating = rating,
        pcRating = pcRating,
        genres = genres ?: emptyList(),
        images = images,
        screenshots = screenshots,
        catchupAvailable = catchupAvailable,
        slides = listOf(ProductImage(slides)),
        deepLink = productContext.deepLink
    )

    fun toVod(): Vod {
        val duration: Int? = productContext.duration
        // Null when genres is null or empty; otherwise the first genre's id is converted to Int.
        val mainGenreId: Int? = genres?.firstOrNull()?.id?.toInt()
        // The metadata description is shortDesc while the Vod's own description is the full text;
        // directors and actors are always empty.
        return Vod(
            uuid = uuid,
            title = title,
            images = images ?: ProductImageBox(),
            typeRaw = typeRaw,
            subtypeRaw = subtypeRaw,
            metadata = Metadata(
                year = year,
                country = country,
                rating = rating,
                description = shortDesc,
                durationInSeconds = duration,
                title = title,
                directors = emptyList(),
                actors = emptyList(),
                genres = genres ?: emptyList()
            ),
            description = description,
            genreId = mainGenreId,
            genres = genres,
            availableIn = availableIn,
            prices = prices
        )
    }

    /**
     * linkUrl reads the raw context, so it is null when no context was decoded, instead of using
     * the productContext default.
     */
    fun toBanner() = Banner(
        uuid = uuid,
        title = title,
        typeRaw = typeRaw,
        subtypeRaw = subtypeRaw,
        images = images ?: ProductImageBox(),
        linkUrl = context?.mobileUrl
    )

    /**
     * Images are passed through unchanged, so they may be null here.
     */
    fun toPacket() = Packet(
        uuid = uuid,
        images = images,
        title = title
    )
}
