/*
 * Suspending calls for a TV channel, its favourite status and toggling that status, each returning
 * a Kotlin Result.
 */
package co.dalmelor.ott.interactor.channelDetails

import co.dalmelor.ott.service.channel.model.Channel

interface TvChannelDetailsInteractor {

    suspend fun getChannel(channelUuid: String): Result<Channel>

    suspend fun getFavouriteStatusForChannel(channelUuid: String): Result<Boolean>

    suspend fun toggleFavouriteStateForChannel(channelUuid: String): Result<Boolean>
}
