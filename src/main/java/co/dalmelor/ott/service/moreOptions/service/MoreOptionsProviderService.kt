/*
 * Declares suspend lookups for building more-options tiles. It covers programme and channel
 * fetches wrapped in Result, recording devices and recording ids for a channel, checks for
 * favourites, playback and recording, and a reminder lookup that returns a nullable Int.
 */
package co.dalmelor.ott.service.moreOptions.service

import co.dalmelor.ott.interactor.moreOptions.RecordingDevice
import co.dalmelor.ott.interactor.moreOptions.RecordingIdWithRecordingDevice
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.programme.model.Programme

interface MoreOptionsProviderService {
    /**
     * The programme comes back as a Result, so callers must unwrap it before use.
     */
    suspend fun getProgramme(programmeUuid: String?): Result<Programme>
    suspend fun getChannel(channelUuid: String): Result<Channel>
    suspend fun getRecordingDevices(channelUuid: String?): List<RecordingDevice>
    suspend fun findRecordingIdAndRecordingDevice(programmeUuid: String?, channelUuid: String?): List<RecordingIdWithRecordingDevice>
    suspend fun isFavourite(channelUuid: String?): Boolean
    suspend fun canPlayLive(channelUuid: String?): Boolean
    /**
     * Takes the programme as well as the channel; TvMoreOptionsDownloader pairs this check with
     * isPast to gate the catch-up tile.
     */
    suspend fun canPlayProgramme(programme: Programme?, channelUuid: String?): Boolean
    suspend fun findReminder(programmeUuid: String?): Int?
    suspend fun canRecordOnDevice(programme: Programme?): Boolean
    suspend fun isCloudRecordingAvailable(programme: Programme?, channelUuid: String?): Boolean
    suspend fun isCloudRecordingRecorded(programme: Programme?): Boolean
}
