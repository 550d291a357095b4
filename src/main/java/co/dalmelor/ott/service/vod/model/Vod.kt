/*
 * Holds one video-on-demand item decoded with kotlinx.serialization, mapping snake_case JSON keys
 * through SerialName and falling back to defaults for every field except uuid and prices, which
 * must be present in the input. Per-user state (paid, favourited, available) lives in transient
 * atomic flags declared in the class body, so it is never serialized and is left out of the data
 * class equals, hashCode and copy.
 */
package co.dalmelor.ott.service.vod.model

import co.dalmelor.ott.service.api.model.Buyable
import co.dalmelor.ott.service.api.model.Genre
import co.dalmelor.ott.service.api.model.Price
import co.dalmelor.ott.service.api.model.Priced
import co.dalmelor.ott.service.api.model.ProductImageBox
import co.dalmelor.ott.service.api.model.availability.CanBeAvailable
import co.dalmelor.ott.service.api.model.availability.CanBeFavourited
import co.dalmelor.ott.service.api.model.availability.CanBePaid
import co.dalmelor.ott.service.api.model.availability.HasAvailableIn
import co.dalmelor.ott.service.api.model.availability.HasGenres
import co.touchlab.stately.concurrency.AtomicBoolean
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Vod(
    override val uuid: String,
    override val title: String = "",
    val images: ProductImageBox? = ProductImageBox(),
    @SerialName("type") override val typeRaw: String = "",
    @SerialName("subtype") override val subtypeRaw: String? = null,
    override val metadata: Metadata = Metadata(0, null, 0, "", 0),
    @SerialName("summary_short") val description: String = "",
    @SerialName("genre_id") val genreId: Int? = null,
    override val genres: List<Genre>? = emptyList(),
    @SerialName("available_in") override val availableIn: Set<String>? = setOf(),
    override val prices: Price?,
) : HasMetadata, CanBeFavourited, CanBePaid, HasGenres, CanBeAvailable, HasAvailableIn,
    TypedVod, Priced, Buyable {
    /**
     * Evaluated once during construction, after all constructor properties are set, so later reads
     * return that stored value and never call getVodType again.
     */
    @Transient
    override val type = getVodType()

    /**
     * Each flag starts false after decoding and again on every copy(), which runs the initializers
     * anew, so callers must re-apply state to copies.
     */
    @Transient
    private val paid = AtomicBoolean(false)
    @Transient
    private val favourited = AtomicBoolean(false)
    @Transient
    private val available = AtomicBoolean(false)
    override fun isPaid() = paid.value
    override fun isFavourited() = favourited.value
    override fun isAvailable() = available.value

    override fun setIsPaid(value: Boolean) {
        paid.value = value
    }

    override fun setIsFavourited(value: Boolean) {
        favourited.value = value
    }

    override fun setIsAvailable(value: Boolean) {
        available.value = value
    }

    /**
     * Accepted only to satisfy the interface; the value is discarded and no state changes.
     */
    override fun setIsSubscriberLocalActive(value: Boolean) = Unit
}
