/*
 * Declares what a single-channel programme guide needs, with channels identified by UUID strings:
 * a day's programmes, the channel itself, reading and toggling favourite status, and which
 * programmes are planned for recording.
 */
package co.dalmelor.ott.interactor.epgForChannel

import co.dalmelor.ott.interactor.base.StateSourceInteractor
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.util.date.Date

interface EpgForChannelInteractor : StateSourceInteractor {
    suspend fun getProgrammesForDateAndId(date: Date, channelUuid: String): Result<List<Programme>>
    suspend fun getChannelById(channelUuid: String): Result<Channel>
    suspend fun getFavouriteStatusForChannel(channelUuid: String): Result<Boolean>
    suspend fun toggleFavouriteStateForChannel(channelUuid: String): Result<Boolean>
    /**
     * Returns the UUIDs of those programmes in the given list that are planned for recording.
     */
    suspend fun getPlannedForRecordingProgrammeIds(programmes: List<Programme>): Result<List<String>>
    suspend fun recordToCloud(channelUuid: String)
    /**
     * Length of one guide time segment, in minutes.
     */
    val timeSegmentLengthInMinutes: Int
}
