/*
 * Looks up channels by combining the inherited cache and API access with a throttled provider of
 * all channels and a check of which products are available. A single lookup tries the cache first,
 * then searches the full channel list, and finally applies the available product uuids to the
 * channel. List queries instead pass their results through the availability filter from the filter
 * factory. Favourite updates and current-programme queries go through getChannel, so they share
 * its lookup order and error handling.
 */
package co.dalmelor.ott.repository.channel.repository

import co.dalmelor.ott.repository.base.cache.Cache
import co.dalmelor.ott.repository.channel.available.AvailableProductService
import co.dalmelor.ott.repository.channel.model.Filter
import co.dalmelor.ott.repository.channel.model.factory.channel.ChannelFilterFactory
import co.dalmelor.ott.service.api.client.api.ApiClientService
import co.dalmelor.ott.service.cache.ChannelsProviderWithThrottle
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.util.extension.applyAvailability

class ChannelRepositoryImpl(
    apiClientService: ApiClientService,
    private val availableProductService: AvailableProductService,
    cache: Cache<String, Channel>,
    private val filterFactory: ChannelFilterFactory,
    private val allChannelsProvider: ChannelsProviderWithThrottle,
) : ChannelRemoteRepository(apiClientService, cache), ChannelRepository {

    /**
     * Any exception from the cache, the provider or the availability service becomes a failed
     * Result. A channel found nowhere gives a successful null.
     */
    override suspend fun getChannel(channelUuid: String): Result<Channel?> =
        runCatching {
            getChannelFromAvailableSource(channelUuid)
                ?.applyAvailability(getAvailableChannelIds())
        }

    /**
     * getOrThrow turns a failed availability fetch into an exception, which the caller's
     * runCatching catches.
     */
    private suspend fun getAvailableChannelIds() =
        availableProductService.getAvailableProductUuids().getOrThrow()

    private suspend fun getChannelFromAvailableSource(channelUuid: String): Channel? {
        return getSingleFromCache(channelUuid) ?: getAllChannelsAndReturnOne(channelUuid)
    }

    private suspend fun getAllChannelsAndReturnOne(channelUuid: String): Channel? =
        getAllChannels().getOrThrow().find { it.uuid == channelUuid }

    /**
     * If the lookup fails or finds nothing, the update is skipped and no error is reported.
     */
    override suspend fun updateChannelFavouriteState(channelUuid: String, isFavourited: Boolean) {
        getChannel(channelUuid).getOrNull()?.setIsFavourited(isFavourited)
    }

    override suspend fun getChannels(channelsUuids: List<String>): Result<List<Channel>> =
        runCatching {
            // Cache misses are filled by the API fetch passed as a lambda. Only the second element
            // of each entry is kept, and unavailable channels are then dropped.
            getListFromCache(channelsUuids) {
                getAllChannelsFromApi()
            }.map { it.second }
                .let { filterFactory.byAvailability().filter(it) }
        }

    /**
     * The availability filter is added to a copy of the caller's filters, so the set that was
     * passed in is not changed.
     */
    override suspend fun getChannelsFiltered(filters: Set<Filter<Channel>>): Result<List<Channel>> =
        filters.toMutableSet()
            .apply { add(filterFactory.byAvailability()) }
            .let { extendedFilters ->
                getAllChannels()
                    .mapCatching { filterChannels(it, extendedFilters.toList()) }
            }

    override suspend fun getAllChannels() = allChannelsProvider.getAllChannels()

    override suspend fun getCurrentProgramme(channelUuid: String): Result<Programme?> =
        getChannel(channelUuid).mapCatching { it?.getOngoingProgramme() }
}
