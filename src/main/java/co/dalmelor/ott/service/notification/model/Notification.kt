package co.dalmelor.ott.service.notification.model

import co.dalmelor.ott.service.programme.TimeComponents
import co.dalmelor.ott.util.date.Date
import co.dalmelor.ott.util.date.TimeProvider
import co.dalmelor.ott.util.date.formatter.AtendeDateFormatter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A reminder of a product: here a programme, whose parent is its channel.
 */
@Serializable
data class Notification(
    val id: Long,
    val title: String? = null,
    val productUuid: String,
    val parentUuid: String? = null,
    @SerialName("since")
    val sinceRaw: String
) {
    @Transient
    val programmeStart: Date = AtendeDateFormatter.decodeFullDate(sinceRaw)

    val reminderFormatSinceDate: String
        get() = AtendeDateFormatter.encodeDayAndTime(programmeStart)

    /**
     * The time left until the programme starts; null once it has started.
     */
    val remainingStartingTime: TimeComponents?
        get() = TimeComponents.until(programmeStart, TimeProvider.getServerDate())
}
