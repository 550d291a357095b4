/*
 * Builds electronic programme guide results from the channel, genre and programme repositories,
 * and wraps every lookup in a Result. Programme queries return channel uuids, which are resolved
 * into Channel objects, and entries whose channel resolves to null are dropped. Genre listings
 * filter a single fetched channel list for each genre, then append a favourites group that is
 * fetched with an extra favourite filter. Most methods rethrow inner failures through getOrThrow
 * inside mapCatching or runCatching, so they surface as a failed Result. Observer registration
 * goes straight to the shared live EPG subject.
 */
package co.dalmelor.ott.service.epg

import co.dalmelor.ott.repository.account.unavaliable.HideUnavailableFlagRepository
import co.dalmelor.ott.repository.channel.model.Filter
import co.dalmelor.ott.repository.channel.model.factory.channel.ChannelFilterFactory
import co.dalmelor.ott.repository.channel.repository.ChannelRepository
import co.dalmelor.ott.repository.genre.GenreRepository
import co.dalmelor.ott.repository.programme.repository.ProgrammeRepository
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.epg.model.ChannelAndProgrammePair
import co.dalmelor.ott.service.epg.model.ChannelWithProgrammes
import co.dalmelor.ott.service.epg.model.GenreAndChannelsPair
import co.dalmelor.ott.service.epg.state.LiveEpgStateObserver
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.service.programme.model.ProgrammeDetails
import co.dalmelor.ott.util.date.Date
import co.dalmelor.ott.util.extension.shouldBeVisible
import co.dalmelor.ott.util.observer.Subject

/**
 * Service responsible for getting all the data related to channels, programmes and programmes details.
 */
internal class EpgServiceImpl(
    private val channelsRepository: ChannelRepository,
    private val programmeRepository: ProgrammeRepository,
    private val genreRepository: GenreRepository,
    private val filterFactory: ChannelFilterFactory,
    private val liveEpgState: Subject<LiveEpgStateObserver>,
    private val hideUnavailableFlagRepository: HideUnavailableFlagRepository
) : EpgService {

    /**
     * The channel list is fetched once with the caller's filters and reused for every ordinary
     * genre, so one channel can appear under several genres. The favourites pair is always
     * appended last. A failure in the genres, the channels or the favourites fails the whole
     * result.
     */
    override suspend fun getChannelsPerGenreForAllGenres(
        filters: Set<Filter<Channel>>
    ): Result<List<GenreAndChannelsPair>> =
        //ordinary genres
        genreRepository.getChannelGenres().mapCatching { genres ->
            genres to getChannelsFiltered(filters).getOrThrow()
        }.mapCatching { (genres, channels) ->
            val pairs = genres.map { genre -> genre to filterFactory.byGenre(genre).filter(channels) }

            // results
            pairs.map { pair -> GenreAndChannelsPair(pair) } + getPairForFavouriteGenre(filters).getOrThrow()
        }

    private suspend fun getPairForFavouriteGenre(
        filters: Set<Filter<Channel>>
    ): Result<GenreAndChannelsPair> = runCatching {
        // Set addition keeps all of the caller's filters and adds the favourite filter. Whether an
        // equal filter already in the set collapses into one depends on how Filter defines
        // equality.
        val filtersPlusFavouriteFilter = filters + filterFactory.byFavourite(true)
        genreRepository.getFavouritesGenre().let { genre ->
            getChannelsFiltered(filtersPlusFavouriteFilter).getOrThrow().let {
                GenreAndChannelsPair(genre to it)
            }
        }
    }

    override suspend fun getChannelsFiltered(filters: Set<Filter<Channel>>): Result<List<Channel>> {
        return channelsRepository.getChannelsFiltered(filters)
    }

    override suspend fun getProgrammeAtSpecificTimeAtAllChannels(
        time: Date
    ): Result<List<ChannelAndProgrammePair>> =
        programmeRepository.getProgrammeAtGivenTimeForAllChannels(time)
            .mapCatching { mapToChannelAndProgrammePairList(it) }

    override suspend fun getProgrammeAtSpecificTimeAtAllChannelsNoSegmentDownload(
        time: Date
    ): Result<List<ChannelAndProgrammePair>> =
        programmeRepository.getProgrammeAtGivenTimeForAllChannelsNoSegmentDownload(time)
            .mapCatching { mapToChannelAndProgrammePairList(it) }

    /**
     * getOrThrow makes any single failed channel lookup abort the whole list. A channel that
     * resolves to null is dropped, and so is one that shouldBeVisible rejects. The
     * hide-unavailable flag is read once for each channel inside the filter.
     */
    private suspend fun mapToChannelAndProgrammePairList(
        list: List<Pair<String, Programme?>>
    ): List<ChannelAndProgrammePair> = list
        .map { pair -> channelsRepository.getChannel(pair.first).getOrThrow() to pair.second }
        .filter { (channel, _) ->
            channel != null && channel.shouldBeVisible(
                hideUnavailableFlagRepository.shouldHideUnavailable()
            )
        }
        .mapNotNull {
            // Narrows the channel to a non-null type; the filter above has already removed the
            // nulls.
            it.first?.let { channel -> channel to it.second }
        }
        .map { ChannelAndProgrammePair(it) }

    override suspend fun getProgrammesAtGivenDayForAllChannels(
        date: Date
    ): Result<List<ChannelWithProgrammes>> =
        programmeRepository.getProgrammesAtGivenDayForAllChannels(date)
            .mapCatching { programmes ->
                programmes.map { mapEntry -> channelsRepository.getChannel(mapEntry.key).getOrThrow() to mapEntry.value }
                    .mapNotNull {
                        // Channels unknown to the repository are dropped together with their
                        // programmes. Unlike the time-based lists, these results get no visibility
                        // check.
                        it.first?.let { channel -> channel to it.second }
                    }
                    .map { pair ->
                        pair.second.forEach {
                            // Mutates the programme objects in place, so each one carries its
                            // owning channel's uuid and deep link.
                            it.channelUuid = pair.first.uuid
                            it.deepLink = pair.first.context.deepLink
                        }
                        ChannelWithProgrammes(pair.first, pair.second)
                    }
            }

    override suspend fun getProgrammeAtSpecificTimeAtChannels(
        channelUuids: List<String>,
        time: Date
    ): Result<List<ChannelAndProgrammePair>> = runCatching {
        // Failures are swallowed per channel here: an unknown uuid or a failed programme lookup
        // leaves that entry out instead of failing the result. Channels with no programme at the
        // given time are omitted too, so three uuids with one unknown yield at most two pairs.
        channelUuids.mapNotNull { getChannel(it).getOrNull() }.map {
            it to getProgrammeAtSpecificTimeAtChannel(it, time).getOrNull()
        }.mapNotNull {
            it.second?.let { programme -> it.first to programme }
        }.map {
            ChannelAndProgrammePair(
                it
            )
        }
    }


    private suspend fun getProgrammeAtSpecificTimeAtChannel(
        channel: Channel,
        time: Date
    ): Result<Programme?> {
        return programmeRepository.getProgrammeAtGivenTimeAtChannel(channel.uuid, time)
    }

    override suspend fun getChannel(channelUuid: String): Result<Channel> {
        // Turns a successful lookup that returned null into a failure holding a
        // NoSuchElementException with the uuid as its message.
        return channelsRepository.getChannel(channelUuid).mapCatching { it ?: throw NoSuchElementException(channelUuid) }
    }

    override suspend fun getProgrammes(
        channelUuid: String,
        date: Date
    ): Result<List<Programme>> {
        return programmeRepository.getProgrammesForChannelAtGivenDay(channelUuid, date)
    }

    override suspend fun getProgramme(programmeUuid: String): Result<Programme> {
        return programmeRepository.getProgramme(programmeUuid)
    }

    override suspend fun getProgrammeDetails(programmeUuid: String): Result<ProgrammeDetails> {
        return programmeRepository.getProgrammeDetails(programmeUuid)
    }

    /**
     * Observers are kept by the injected subject, not by this service.
     */
    override fun addObserver(observer: LiveEpgStateObserver) = liveEpgState.addObserver(observer)

    override fun removeObserver(observer: LiveEpgStateObserver) =
        liveEpgState.removeObserver(observer)

}
