/*
 * Serves the single-channel guide, and also the channel-details and guide-list contracts, from one
 * object. Programme and channel lookups go straight to the EPG service. Favourites go through the
 * favourites service with the channel product type. Planned recordings are worked out from
 * set-top-box recorders. The EPG service and time range builder are also handed to the
 * StateSourceInteractorImpl base.
 */
package co.dalmelor.ott.interactor.epgForChannel

import co.dalmelor.ott.interactor.channelDetails.TvChannelDetailsInteractor
import co.dalmelor.ott.interactor.epgList.EpgListInteractor
import co.dalmelor.ott.interactor.base.StateSourceInteractorImpl
import co.dalmelor.ott.repository.channel.repository.ChannelRepository
import co.dalmelor.ott.repository.stb.recorder.StbRecordersRepository
import co.dalmelor.ott.service.ProductType
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.epg.EpgService
import co.dalmelor.ott.service.favourite.FavouritesService
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.service.programme.model.ProgrammeLocationInTime
import co.dalmelor.ott.util.date.Date
import co.dalmelor.ott.util.date.range.TimeRangeBuilder

/**
 * timeSegmentLengthInMinutes is exposed exactly as the caller supplies it, and timeRangeBuilder is
 * only passed to the base class.
 */
class EpgForChannelInteractorImpl(
    timeRangeBuilder: TimeRangeBuilder,
    private val channelRepository: ChannelRepository,
    private val epgService: EpgService,
    private val favouritesService: FavouritesService,
    private val stbRecordersRepository: StbRecordersRepository,
    override val timeSegmentLengthInMinutes: Int
) : EpgForChannelInteractor, TvChannelDetailsInteractor, EpgListInteractor,
    StateSourceInteractorImpl(epgService, timeRangeBuilder) {

    override suspend fun getProgrammesForDateAndId(date: Date, channelUuid: String): Result<List<Programme>> =
        epgService.getProgrammes(channelUuid, date)

    override suspend fun getChannelById(channelUuid: String): Result<Channel> =
        epgService.getChannel(channelUuid)

    /**
     * Serves the channel-details lookup by reusing getChannelById, so both contracts share one EPG
     * service call.
     */
    override suspend fun getChannel(channelUuid: String): Result<Channel> = getChannelById(channelUuid)

    override suspend fun getFavouriteStatusForChannel(channelUuid: String): Result<Boolean> =
        favouritesService.isFavourite(channelUuid)

    override suspend fun toggleFavouriteStateForChannel(channelUuid: String): Result<Boolean> =
        favouritesService.toggleFavoriteState(channelUuid, ProductType.CHANNEL)

    /**
     * Lists the recorders and collects their stbIds, then fetches recordings for those ids, where
     * getOrThrow makes a failed fetch fail the whole chain. It keeps only the given programmes
     * whose uuid is among the recorded programme UUIDs and whose location in time is FUTURE.
     * Example: A (future, recorded), B (past, recorded) and C (future, not recorded) give [A].
     */
    override suspend fun getPlannedForRecordingProgrammeIds(programmes: List<Programme>): Result<List<String>> =
        stbRecordersRepository.getRecorders()
            .mapCatching { recorders -> recorders.map { it.stbId } }
            .mapCatching { recordersIds -> stbRecordersRepository.getRecordings(recordersIds).getOrThrow() }
            .mapCatching { recordings -> recordings.map { it.programmeUuid } }
            .mapCatching { recordedProgrammeUuids ->
                programmes.filter { recordedProgrammeUuids.contains(it.uuid) }
                    .filter { it.locationInTime == ProgrammeLocationInTime.FUTURE }
                    .map { it.uuid }
            }

    private fun canProgrammeBeRecorded(programme: Programme, recordingsIds: List<String>): Boolean =
        programme.locationInTime == ProgrammeLocationInTime.FUTURE &&
                recordingsIds.contains(programme.uuid)

    override suspend fun recordToCloud(channelUuid: String) {
    }
}
