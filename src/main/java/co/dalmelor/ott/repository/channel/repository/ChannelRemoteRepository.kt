package co.dalmelor.ott.repository.channel.repository

import co.dalmelor.ott.repository.base.BaseCachingRepository
import co.dalmelor.ott.repository.base.cache.Cache
import co.dalmelor.ott.repository.channel.model.Filter
import co.dalmelor.ott.service.api.client.api.ApiClientService
import co.dalmelor.ott.service.channel.model.Channel

abstract class ChannelRemoteRepository(
    private val apiClientService: ApiClientService,
    cache: Cache<String, Channel>
) : BaseCachingRepository<String, Channel>(cache) {

    protected suspend fun getAllChannelsFromApi(): List<Pair<String, Channel>> =
        apiClientService.getChannels().getOrThrow().map { it.uuid to it }

    protected fun filterChannels(channels: List<Channel>, filters: List<Filter<Channel>>): List<Channel> =
        filters.fold(channels) { filtered, filter -> filter.filter(filtered) }
}
