package co.dalmelor.ott.util.extension

import co.dalmelor.ott.repository.channel.repository.ChannelRepository
import co.dalmelor.ott.service.api.model.availability.CanBeAvailable
import co.dalmelor.ott.service.api.model.availability.CanBePaid
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.service.programme.model.ProgrammeDetails

/**
 * A product is available, and paid for, when the subscriber's available products hold it.
 */
infix fun <T : CanBeAvailable> T.applyAvailability(availableUuids: Set<String>): T = apply {
    val available = uuid in availableUuids
    setIsAvailable(available)
    (this as? CanBePaid)?.setIsPaid(available)
}

fun Channel.shouldBeVisible(hideUnavailable: Boolean): Boolean = !hideUnavailable || isAvailable()

/**
 * A programme that comes as a section's product names its channel as its parent.
 */
suspend fun Programme.getChannel(channelRepository: ChannelRepository): Result<Channel?> =
    getChannel(channelUuid ?: parentUuid, channelRepository)

suspend fun ProgrammeDetails.getChannel(channelRepository: ChannelRepository): Result<Channel?> =
    getChannel(channelUuid, channelRepository)

private suspend fun getChannel(channelUuid: String?, channelRepository: ChannelRepository): Result<Channel?> =
    channelUuid?.let { channelRepository.getChannel(it) } ?: Result.success(null)

/**
 * When unavailable content is hidden, only programmes of available channels stay.
 * The result is always a new list.
 */
suspend fun List<Programme>.filterAvailable(
    shouldHideUnavailable: Boolean,
    channelRepository: ChannelRepository
): List<Programme> =
    if (!shouldHideUnavailable) toList()
    else filter { it.getChannel(channelRepository).getOrNull()?.shouldBeVisible(true) == true }
