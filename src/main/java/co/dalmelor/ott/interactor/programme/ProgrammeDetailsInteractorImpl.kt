/*
 * Passes programme and channel lookups to the EPG service and joins a programme with its channel,
 * which is looked up through the channel repository. Observer registration and notification go to
 * two injected subjects. The class keeps no state of its own, since the observer sets live in
 * those subjects.
 */
package co.dalmelor.ott.interactor.programme

import co.dalmelor.ott.interactor.epgList.observer.EpgListTapObserver
import co.dalmelor.ott.interactor.epgList.observer.EpgListTapSubject
import co.dalmelor.ott.repository.channel.repository.ChannelRepository
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.epg.EpgService
import co.dalmelor.ott.service.programme.model.ProgrammeDetails
import co.dalmelor.ott.util.extension.getChannel
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile

/**
 * Implementation of [ProgrammeDetailsInteractor]
 */
class ProgrammeDetailsInteractorImpl(
    private val epgService: EpgService,
    private val subject: ProgrammeDetailsSubject,
    private val tapSubject: EpgListTapSubject,
    private val channelRepository: ChannelRepository
) : ProgrammeDetailsInteractor {

    override suspend fun getProgrammeDetails(programmeUuid: String): Result<ProgrammeDetails> {
        return epgService.getProgrammeDetails(programmeUuid)
    }

    /**
     * Gives a failure only when the details lookup fails or getChannel throws. A failed channel
     * lookup still gives success; for example, details found but a failed channel result give
     * Pair(null, details).
     */
    override suspend fun getProgrammeDetailsAndChannelPair(programmeUuid: String): Result<Pair<Channel?, ProgrammeDetails>> {
        val result = getProgrammeDetails(programmeUuid)
        if (result.isFailure) {
            // exceptionOrNull is non-null here because isFailure is true, so the original
            // exception is passed on.
            return Result.failure(result.exceptionOrNull()!!)
        } else {
            result.getOrThrow().let { programme ->
                return try {
                    val channelResult = programme.getChannel(channelRepository)
                    // channel is null when its lookup failed
                    val channel = channelResult.getOrNull()
                    Result.success(Pair(channel, programme))
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            }
        }
    }

    override suspend fun getChannel(channelUuid: String): Result<Channel> {
        return epgService.getChannel(channelUuid)
    }

    override fun addObserver(observer: ProgrammeDetailsObserver) {
        subject.addObserver(observer)
    }

    override fun removeObserver(observer: ProgrammeDetailsObserver) {
        subject.removeObserver(observer)
    }

    override fun notifyAllObserversAboutDownloadedProgrammeDetails(programme: ProgrammeDetails) {
        // Hands the details to the injected subject, which calls each registered
        // ProgrammeDetailsObserver.
        subject.notifyObservers(programme)
    }

    override fun addTapObserver(observer: EpgListTapObserver) {
        tapSubject.addObserver(observer)
    }

    override fun removeTapObserver(observer: EpgListTapObserver) {
        tapSubject.removeObserver(observer)
    }

    override fun notifyAllTapObservers(programmeTile: ProgrammeTile) {
        // Notifies the tap observers registered through addTapObserver, which are kept apart from
        // the programme-details observers.
        tapSubject.notifyObservers(programmeTile)
    }
}
