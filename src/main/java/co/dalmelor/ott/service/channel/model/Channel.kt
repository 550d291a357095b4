/*
 * Models a TV channel decoded with kotlinx.serialization. It also holds runtime flags for
 * availability, payment, favourite status and subscriber-local status, kept out of serialization
 * in atomic booleans and changed only through the interface setters. Availability combines its own
 * flag with the subscriber-local rule taken from the context. The current programme is picked
 * once, when the object is built.
 */
package co.dalmelor.ott.service.channel.model

import co.dalmelor.ott.service.api.model.Genre
import co.dalmelor.ott.service.api.model.ProductImageBox
import co.dalmelor.ott.service.api.model.availability.CanBeFiltered
import co.dalmelor.ott.service.api.model.availability.CanBePaid
import co.dalmelor.ott.service.api.model.image.Image
import co.dalmelor.ott.service.api.model.image.ImageBox
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.util.date.TimeProvider
import co.touchlab.stately.concurrency.AtomicBoolean
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Channel(
    override val uuid: String,
    val title: String,
    override val genres: List<Genre>? = listOf(),
    val rank: Int? = null,
    @SerialName("epgProgrammes")
    val programmes: List<Programme> = listOf(),
    val images: ProductImageBox? = ProductImageBox(),
    val context: ChannelContext,
    @SerialName("available_in")
    override val availableIn: Set<String>? = setOf()
) : CanBeFiltered, CanBePaid {
    /**
     * Every flag starts false, so a freshly decoded channel reports unavailable until
     * setIsAvailable(true) is called.
     */
    @Transient
    private val isAvailable = AtomicBoolean(false)
    @Transient
    private val isSubscriberLocalActive = AtomicBoolean(false)
    @Transient
    private val isPaid = AtomicBoolean(false)
    @Transient
    private val isFavourited = AtomicBoolean(false)

    // A subscriber-local-limited channel is only available while the subscriber is local
    override fun isAvailable(): Boolean {
        // Example: available set true, context limited to local subscribers, local flag false
        // gives false.
        return isAvailable.value && (isSubscriberLocalActive.value || !subscriberLocalLimited)
    }

    override fun isFavourited(): Boolean {
        return isFavourited.value
    }

    override fun isPaid(): Boolean {
        return isPaid.value
    }

    override fun setIsAvailable(value: Boolean) {
        this.isAvailable.value = value
    }

    override fun setIsSubscriberLocalActive(value: Boolean) {
        this.isSubscriberLocalActive.value = value
    }

    override fun setIsPaid(value: Boolean) {
        this.isPaid.value = value
    }

    override fun setIsFavourited(value: Boolean) {
        this.isFavourited.value = value
    }

    /**
     * Evaluated once at construction against the server time of that moment, so it does not move
     * on as time passes.
     */
    @Transient
    val currentProgramme: Programme? = getOngoingProgramme()
    /**
     * Only the value 1 counts as limited; 0 or any other value means not limited.
     */
    @Transient
    val subscriberLocalLimited: Boolean = context.subscriberLocalLimited == 1
    /**
     * Null images or slides yield an empty box; each slide entry, including a null one, becomes an
     * Image with a possibly null url.
     */
    @Transient
    val slides = ImageBox((images?.slides ?: listOf()).map { Image(it?.url) })
    
    fun hasProgrammes(): Boolean {
        return programmes.isNotEmpty()
    }

    fun getOngoingProgramme(): Programme? {
        // Returns the first programme in list order whose time covers the server date, or null
        // when none does.
        return programmes.firstOrNull {
            it.isOngoingAtTime(TimeProvider.getServerDate())
        }
    }
}
