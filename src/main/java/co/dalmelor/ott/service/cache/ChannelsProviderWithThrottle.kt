package co.dalmelor.ott.service.cache

import co.dalmelor.ott.service.api.client.api.ApiClientService
import co.dalmelor.ott.service.channel.model.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * All channels from the API, downloaded at most once in throttleSeconds: calls within that time,
 * and calls that wait for a running download, get the last list. Each channel downloaded is marked
 * favourite as the subscriber's favourites say (none while logged out).
 */
class ChannelsProviderWithThrottle(
    private val apiClientService: ApiClientService,
    private val throttleSeconds: Long
) {
    private val mutex = Mutex()
    private var channels: List<Channel>? = null
    private var downloadedAt = 0L

    suspend fun getAllChannels(): Result<List<Channel>> = mutex.withLock {
        val now = System.currentTimeMillis()
        channels?.takeIf { now - downloadedAt < throttleSeconds * 1000 }?.let { return Result.success(it) }
        apiClientService.getChannels().onSuccess {
            val favourites = apiClientService.getFavourites().getOrNull().orEmpty().map { favourite -> favourite.uuid }
            it.forEach { channel -> channel.setIsFavourited(channel.uuid in favourites) }
            channels = it
            downloadedAt = now
        }
    }
}
