/*
 * Declares the suspend operations for reading channels, each channel's programmes and programme
 * details, with each operation returning a Result. It also makes the service a Subject that
 * LiveEpgStateObserver instances can register with.
 */
package co.dalmelor.ott.service.epg

import co.dalmelor.ott.repository.channel.model.Filter
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.epg.model.ChannelAndProgrammePair
import co.dalmelor.ott.service.epg.model.ChannelWithProgrammes
import co.dalmelor.ott.service.epg.model.GenreAndChannelsPair
import co.dalmelor.ott.service.epg.state.LiveEpgStateObserver
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.service.programme.model.ProgrammeDetails
import co.dalmelor.ott.util.date.Date
import co.dalmelor.ott.util.observer.Subject

interface EpgService : Subject<LiveEpgStateObserver> {

    suspend fun getChannel(
        channelUuid: String
    ): Result<Channel>

    /**
     * An empty filter set is the default, so callers can ask for channels without naming any
     * Filter.
     */
    suspend fun getChannelsFiltered(
        filters: Set<Filter<Channel>> = emptySet()
    ): Result<List<Channel>>

    suspend fun getChannelsPerGenreForAllGenres(
        filters: Set<Filter<Channel>> = emptySet()
    ): Result<List<GenreAndChannelsPair>>

    /**
     * Programmes are asked for by a single channel uuid and one day, given as a Date.
     */
    suspend fun getProgrammes(
        channelUuid: String,
        date: Date
    ): Result<List<Programme>>

    suspend fun getProgrammesAtGivenDayForAllChannels(
        date: Date
    ): Result<List<ChannelWithProgrammes>>

    suspend fun getProgrammeAtSpecificTimeAtAllChannelsNoSegmentDownload(
        time: Date
    ): Result<List<ChannelAndProgrammePair>>

    suspend fun getProgrammeAtSpecificTimeAtAllChannels(
        time: Date
    ): Result<List<ChannelAndProgrammePair>>

    /**
     * Unlike the two all-channel variants above, this one is limited to the listed channel uuids
     * and returns channel and programme pairs for the given time.
     */
    suspend fun getProgrammeAtSpecificTimeAtChannels(
        channelUuids: List<String>,
        time: Date
    ): Result<List<ChannelAndProgrammePair>>

    suspend fun getProgramme(
        programmeUuid: String
    ): Result<Programme>

    suspend fun getProgrammeDetails(
        programmeUuid: String
    ): Result<ProgrammeDetails>
}
