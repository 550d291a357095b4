package co.dalmelor.ott.repository.channel.repository

import co.dalmelor.ott.repository.channel.model.Filter
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.programme.model.Programme

interface ChannelRepository {

    suspend fun getChannel(channelUuid: String): Result<Channel?>

    suspend fun getChannels(channelsUuids: List<String>): Result<List<Channel>>

    suspend fun getChannelsFiltered(filters: Set<Filter<Channel>>): Result<List<Channel>>

    suspend fun getAllChannels(): Result<List<Channel>>

    suspend fun getCurrentProgramme(channelUuid: String): Result<Programme?>

    suspend fun updateChannelFavouriteState(channelUuid: String, isFavourited: Boolean)
}
