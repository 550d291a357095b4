/*
 * Declares programme-detail operations: suspending lookups of details, of details paired with
 * their channel, and of a channel, each wrapped in Result. It also has registration and broadcast
 * calls for two observer groups. One group hears about downloaded programme details and the other
 * about taps on EPG list tiles.
 */
package co.dalmelor.ott.interactor.programme

import co.dalmelor.ott.interactor.epgList.observer.EpgListTapObserver
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.programme.model.ProgrammeDetails
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile

/**
 * Programme details interactor
 */
interface ProgrammeDetailsInteractor {

    suspend fun getProgrammeDetails(programmeUuid: String): Result<ProgrammeDetails>

    /**
     * The channel in the pair is nullable, so a result can hold the details without a channel.
     */
    suspend fun getProgrammeDetailsAndChannelPair(programmeUuid: String): Result<Pair<Channel?, ProgrammeDetails>>

    suspend fun getChannel(channelUuid: String): Result<Channel>

    fun addObserver(observer: ProgrammeDetailsObserver)

    fun removeObserver(observer: ProgrammeDetailsObserver)

    fun notifyAllObserversAboutDownloadedProgrammeDetails(programme: ProgrammeDetails)

    fun addTapObserver(observer: EpgListTapObserver)

    fun removeTapObserver(observer: EpgListTapObserver)

    fun notifyAllTapObservers(programmeTile: ProgrammeTile)
}
