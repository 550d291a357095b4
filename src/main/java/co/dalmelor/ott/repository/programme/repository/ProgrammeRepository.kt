package co.dalmelor.ott.repository.programme.repository

import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.service.programme.model.ProgrammeDetails
import co.dalmelor.ott.util.date.Date

interface ProgrammeRepository {

    /**
     * Downloads the EPG segment that holds the time; pairs each channel's uuid with what airs then.
     */
    suspend fun getProgrammeAtGivenTimeForAllChannels(time: Date): Result<List<Pair<String, Programme?>>>

    /**
     * The same from the programmes that come with the channel list.
     */
    suspend fun getProgrammeAtGivenTimeForAllChannelsNoSegmentDownload(time: Date): Result<List<Pair<String, Programme?>>>

    suspend fun getProgrammesAtGivenDayForAllChannels(date: Date): Result<Map<String, List<Programme>>>

    suspend fun getProgrammeAtGivenTimeAtChannel(channelUuid: String, time: Date): Result<Programme?>

    suspend fun getProgrammesForChannelAtGivenDay(channelUuid: String, date: Date): Result<List<Programme>>

    suspend fun getProgramme(programmeUuid: String): Result<Programme>

    suspend fun getProgrammeDetails(programmeUuid: String): Result<ProgrammeDetails>
}
