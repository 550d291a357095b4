/*
 * Builds the set of "more options" tiles for a programme on a channel. The entry method resolves
 * the programme, a channel id and the channel. If any of them is missing, it returns an empty set.
 * Otherwise it starts five concurrent jobs in this class's coroutine scope, for recording, cloud
 * recording, reminder, favourite and play. It then joins their sequences in argument order and
 * appends the channel hook, a fallback tile and the cancel tile. Subclasses can change the
 * favourite, play and channel steps.
 */
package co.dalmelor.ott.service.moreOptions.downloader

import co.dalmelor.ott.interactor.moreOptions.RecordingIdWithRecordingDevice
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.moreOptions.cache.ProgrammeMoreOptionsSource
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.vectra.usecase.moreOptions.base.model.MoreOptionTile
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.coroutines.CoroutineContext

abstract class BaseMoreOptionsDownloader constructor(
    override val coroutineContext: CoroutineContext
) : MultiplatformBaseMoreOptionsDownloader(coroutineContext) {

    override suspend fun getMoreOptionTilesForProgrammeId(
        programmeUuid: String?,
        channelUuid: String?,
        source: ProgrammeMoreOptionsSource?,
        setReminderIdAction: (Int?) -> Unit,
        addRecorderAction: (RecordingIdWithRecordingDevice?) -> Unit
    ): Set<MoreOptionTile> {
        // An early return here yields an empty set with no cancel tile, unlike the case where
        // every job returns nothing.
        val programme = getProgrammeForProgrammeId(programmeUuid) ?: return emptySet()
        val channelId = getChannelIdForProgramme(programme, channelUuid) ?: return emptySet()
        val channel = getChannelForChannelUuid(channelId) ?: return emptySet()

        // awaitAll keeps argument order, so reduce puts recording tiles first and play tiles last;
        // reduce is safe because the list always has five elements.
        return awaitAll(
            getRemoveOrAddRecordingOptionsAsync(programme, channelId, addRecorderAction),
            getRecordingInCloudOptionsAsync(programme, channelId),
            getRemindOptionAsync(programme, setReminderIdAction),
            getFavouriteOptionAsync(channelId),
            getPlayOptionAsync(programme, channelId)
        )
            .reduce { accumulator, tiles -> accumulator + tiles }
            .plusMoveToEpgForChannelOptions(channelTitle = channel.title)
            .plusNoAvailableOptionsOption()
            .plusCancelOption()
            .toSet()
    }

    private suspend fun getProgrammeForProgrammeId(programmeUuid: String?): Programme? {
        return getService().getProgramme(programmeUuid).getOrNull()
    }

    private suspend fun getChannelForChannelUuid(channelUuid: String): Channel? {
        return getService().getChannel(channelUuid).getOrNull()
    }

    private fun getChannelIdForProgramme(programme: Programme, channelUuid: String?): String? {
        // An explicit channel uuid takes precedence over the programme's own channel.
        return channelUuid ?: programme.channelUuid
    }

    private fun getRemoveOrAddRecordingOptionsAsync(
        programme: Programme,
        channelUuid: String,
        addRecorderAction: (RecordingIdWithRecordingDevice) -> Unit
    ): Deferred<Sequence<MoreOptionTile>> {
        // The callback runs inside this async job, not in the caller's frame.
        return async {
            if (!getService().canRecordOnDevice(programme)) {
                return@async emptySequence()
            }

            // For each recording pair found, the tile is built from the device when canRecord is
            // true and from the whole pair otherwise. The callback gets every pair either way.
            mutableListOf<MoreOptionTile>()
                .also { options ->
                    getService()
                        .findRecordingIdAndRecordingDevice(programmeUuid = programme.uuid, channelUuid = channelUuid)
                        .forEach { recordingIdWithRecordingDevice ->
                            if (recordingIdWithRecordingDevice.canRecord) {
                                options.add(MoreOptionTile.from(recordingIdWithRecordingDevice.recordingDevice))
                            } else {
                                options.add(MoreOptionTile.from(recordingIdWithRecordingDevice))
                            }
                            addRecorderAction(recordingIdWithRecordingDevice)
                        }
                }.let { options ->
                    if (options.isNotEmpty()) {
                        options.asSequence()
                    } else {
                        emptySequence()
                    }
                }
        }
    }

    private fun getRecordingInCloudOptionsAsync(
        programme: Programme,
        channelUuid: String
    ): Deferred<Sequence<MoreOptionTile>> {
        return async {
            // The branch order matters: an existing cloud recording yields the remove tile even
            // when catch-up is playable. The add tile appears only when recording is available,
            // nothing is recorded yet and there is no catch-up.
            when {
                // for this case we remove cloud recording
                !getService().isCloudRecordingAvailable(
                    programme = programme,
                    channelUuid = channelUuid
                ) -> emptySequence()

                getService().isCloudRecordingRecorded(
                    programme = programme
                ) -> sequenceOf(MoreOptionTile.forRemoveCloudRecording())

                programme.canPlayCatchup() -> emptySequence()

                else -> sequenceOf(MoreOptionTile.forCloudRecording())
            }
        }
    }

    private fun getRemindOptionAsync(
        programme: Programme,
        setReminderIdAction: (Int?) -> Unit
    ): Deferred<Sequence<MoreOptionTile>> {

        return async {
            when {
                // Only future programmes can have a reminder tile. The callback fires only when a
                // reminder id is found, and isSet reflects that.
                !programme.isFuture() -> emptySequence()

                else -> {
                    val reminderId = getService().findReminder(programme.uuid)
                    reminderId?.let { setReminderIdAction(it) }
                   sequenceOf(
                       MoreOptionTile.forReminder(
                           isSet = reminderId != null
                       )
                   )
                }
            }
        }
    }

    /**
     * The default contributes no favourite tile; subclasses may override it.
     */
    protected open fun getFavouriteOptionAsync(channelUuid: String): Deferred<Sequence<MoreOptionTile>> {
        return async {
            emptySequence<MoreOptionTile>()
        }
    }

    protected open fun getPlayOptionAsync(
        programme: Programme,
        channelUuid: String
    ): Deferred<Sequence<MoreOptionTile>> {
        return async {
            // The first matching branch wins. For example, a past programme that cannot be played
            // gets the show-past tile. An ongoing programme without live playback falls to else
            // unless it also counts as past or future. canPlayProgramme may be queried up to three
            // times.
            when {
                getService().canPlayLive(channelUuid)
                        && programme.isOngoing() ->
                    sequenceOf(
                        MoreOptionTile.forPlay()
                    )
                getService().canPlayProgramme(programme, channelUuid)
                        && programme.isPast() -> sequenceOf(
                    MoreOptionTile.forPlayPast()
                )

                getService().canPlayProgramme(programme, channelUuid)
                        && programme.isFuture() -> sequenceOf(
                    MoreOptionTile.forShowFuture()
                )

                !getService().canPlayProgramme(programme, channelUuid)
                        && programme.isPast() -> sequenceOf(
                    MoreOptionTile.forShowPast()
                )

                else -> emptySequence()
            }
        }
    }

    private fun Sequence<MoreOptionTile>.plusNoAvailableOptionsOption(): Sequence<MoreOptionTile> {
        // count() walks the whole sequence before deciding whether to append.
        return if (count() == 0) {
            plus(MoreOptionTile.forNoOptionsAvailable())
        } else {
            this
        }
    }


    private fun Sequence<MoreOptionTile>.plusCancelOption(): Sequence<MoreOptionTile> {
        return plus(MoreOptionTile.forCancel())
    }

    /**
     * Hook for channel-related tiles; the default leaves the sequence unchanged.
     */
    protected open suspend fun Sequence<MoreOptionTile>.plusMoveToEpgForChannelOptions(
        channelTitle: String
    ): Sequence<MoreOptionTile> {
        return this
    }
}
