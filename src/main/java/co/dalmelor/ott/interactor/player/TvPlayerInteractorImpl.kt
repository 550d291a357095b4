/*
 * Bundles the TV player screen's operations behind one object. It extends
 * StateSourceInteractorImpl and implements TvPlayerInteractor. PlayerInteractor and
 * EpgListInteractor are delegated to instances fetched from the Kodein container, and channel
 * details, VOD details and NPVR recordings are delegated to constructor arguments. The explicit
 * members below forward channel, EPG, season, parental-control and tutorial queries to injected
 * collaborators, drive one shared Timer and post play commands to a repository.
 */
package co.dalmelor.ott.interactor.player

import co.dalmelor.ott.di.KodeinInteractorTag
import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.interactor.base.StateSourceInteractorImpl
import co.dalmelor.ott.interactor.channelDetails.TvChannelDetailsInteractor
import co.dalmelor.ott.interactor.epgForChannel.EpgForChannelInteractor
import co.dalmelor.ott.interactor.epgList.EpgListInteractor
import co.dalmelor.ott.interactor.npvr.NpvrRecordingsInteractor
import co.dalmelor.ott.interactor.season.SeasonDetailsInteractor
import co.dalmelor.ott.interactor.vodDetails.VodDetailsInteractor
import co.dalmelor.ott.repository.base.ChannelListenerRepository
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.epg.EpgService
import co.dalmelor.ott.service.epg.state.LiveEpgStateObserver
import co.dalmelor.ott.service.parentalControl.ParentalControlService
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.service.tutorialService.TutorialService
import co.dalmelor.ott.service.vod.model.SeasonDetails
import co.dalmelor.ott.util.date.Date
import co.dalmelor.ott.util.date.range.TimeRangeBuilder
import co.dalmelor.ott.util.timer.Timer
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The Kodein lookups in the delegation clauses run while the object is being constructed, so the
 * PlayerInteractor binding and the tagged EpgListInteractor binding must already exist by then.
 * Explicit overrides in this class take precedence over any delegate's member of the same
 * signature.
 */
class TvPlayerInteractorImpl(
    private val channelDetailsInteractor: TvChannelDetailsInteractor,
    private val epgForChannelInteractor: EpgForChannelInteractor,
    epgService: EpgService,
    timeRangeBuilder: TimeRangeBuilder,
    private val playCommandRepository: ChannelListenerRepository<PlayCommandParameters>,
    vodDetailsInteractor: VodDetailsInteractor,
    private val timer: Timer,
    private val refreshTimeInMilliseconds: Long,
    private val npvrRecordingsInteractor: NpvrRecordingsInteractor,
    private val parentalControlService: ParentalControlService,
    private val seasonDetailsInteractor: SeasonDetailsInteractor,
    private val tutorialService: TutorialService
) : StateSourceInteractorImpl(epgService, timeRangeBuilder), TvPlayerInteractor,
    PlayerInteractor by KodeinProvider.kodein.direct.instance<PlayerInteractor>(),
    EpgListInteractor by KodeinProvider.kodein.direct.instance<EpgListInteractor>(
        tag = KodeinInteractorTag.EPG_LIST_INTERACTOR
    ),
    TvChannelDetailsInteractor by channelDetailsInteractor, VodDetailsInteractor by vodDetailsInteractor,
    NpvrRecordingsInteractor by npvrRecordingsInteractor {

    /**
     * Goes to the same channelDetailsInteractor that backs the TvChannelDetailsInteractor
     * delegation, so the result matches a delegated call.
     */
    override suspend fun getChannel(channelUuid: String): Result<Channel> =
        channelDetailsInteractor.getChannel(channelUuid)

    override suspend fun getFavouriteStatusForChannel(channelUuid: String): Result<Boolean> =
        channelDetailsInteractor.getFavouriteStatusForChannel(channelUuid)

    override suspend fun toggleFavouriteStateForChannel(channelUuid: String): Result<Boolean> =
        channelDetailsInteractor.toggleFavouriteStateForChannel(channelUuid)

    override suspend fun getProgrammesForDateAndId(
        date: Date,
        channelUuid: String
    ): Result<List<Programme>> =
        epgForChannelInteractor.getProgrammesForDateAndId(date, channelUuid)

    /**
     * Observers are registered on epgForChannelInteractor, so removeStateObserver must receive the
     * same observer instance to undo this.
     */
    override fun addStateObserver(observer: LiveEpgStateObserver) {
        epgForChannelInteractor.addStateObserver(observer)
    }

    override fun removeStateObserver(observer: LiveEpgStateObserver) {
        epgForChannelInteractor.removeStateObserver(observer)
    }

    /**
     * Picks the base-class calculation explicitly, so progress between since and till comes from
     * StateSourceInteractorImpl and not from a delegate.
     */
    override fun getProgress(since: Date, till: Date): Double = super.getProgress(since, till)

    /**
     * Only hands the parameters to the repository; whoever listens on that repository acts on the
     * command.
     */
    override fun offerPlayCommand(commandParameters: PlayCommandParameters) {
        playCommandRepository.offerValue(commandParameters)
    }

    /**
     * Uses the refresh interval fixed at construction.
     */
    override fun startTimer(action: () -> Unit) {
        timer.start(refreshTimeInMilliseconds, action)
    }

    /**
     * Same Timer as the other overload, only with a caller-chosen interval, so stopTimer acts on
     * it whichever overload started it.
     */
    override fun startTimer(action: () -> Unit, refreshTimeInMs: Long) {
        timer.start(refreshTimeInMs, action)
    }

    override fun stopTimer() {
        timer.stop()
    }

    /**
     * Returns true when parental control blocks previewing this programme.
     */
    override fun isProgrammePreviewDisabled(programme: Programme): Boolean {
        return parentalControlService.isProgrammeBlockedPreview(programme)
    }

    override suspend fun getSeason(uuid: String): Result<SeasonDetails> =
        seasonDetailsInteractor.getSeason(uuid)

    override fun canShowTutorial(): Boolean = tutorialService.canShowTutorial()
}
