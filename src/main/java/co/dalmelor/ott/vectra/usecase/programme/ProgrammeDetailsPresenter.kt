/*
 * Shows the details of one programme in a view. A programme uuid arrives either from a tapped EPG
 * tile or from a downloaded channel; the presenter then loads the details through the interactor,
 * looks up each emission's channel logo, and pushes the description, metadata and future emissions
 * into the view. Two inner subject classes forward observer registration and notifications to the
 * interactor. These subjects, and the presenter itself, are registered with the channel details
 * connector while the view is attached and removed before it detaches.
 */
package co.dalmelor.ott.vectra.usecase.programme

import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.interactor.channelDetails.ChannelDetailsObserver
import co.dalmelor.ott.interactor.epgList.observer.EpgListTapObserver
import co.dalmelor.ott.interactor.epgList.observer.EpgListTapSubject as EpgListTapSubjectProtocol
import co.dalmelor.ott.interactor.programme.ProgrammeDetailsInteractor
import co.dalmelor.ott.interactor.programme.ProgrammeDetailsObserver
import co.dalmelor.ott.interactor.programme.ProgrammeDetailsSubject as ProgrammeDetailsSubjectProtocol
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.service.programme.model.ProgrammeDetails
import co.dalmelor.ott.vectra.usecase.base.BasePresenter
import co.dalmelor.ott.vectra.usecase.channelDetails.ChannelDetailsDataFlowConnector
import co.dalmelor.ott.vectra.usecase.home.model.Emission
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeDetailsTitledSection
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeInfo
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeWithMetadata

import kotlinx.coroutines.launch

import org.kodein.di.erased.instance

class ProgrammeDetailsPresenter : BasePresenter<ProgrammeDetailsView>(), ChannelDetailsObserver, EpgListTapObserver {

    /**
     * Keeps no observer list of its own; every call goes straight to the interactor, so observers
     * are stored and notified wherever the interactor keeps them.
     */
    inner class ProgrammeDetailsSubject: ProgrammeDetailsSubjectProtocol {
        override fun addObserver(observer: ProgrammeDetailsObserver) {
            interactor.addObserver(observer)
        }

        override fun removeObserver(observer: ProgrammeDetailsObserver) {
            interactor.removeObserver(observer)
        }

        override fun notifyObservers(programme: ProgrammeDetails) {
            interactor.notifyAllObserversAboutDownloadedProgrammeDetails(programme)
        }
    }

    val programmeDetailsSubject = ProgrammeDetailsSubject()

    /**
     * Works the same way as the programme subject, but for EPG tile taps, delegating to the
     * interactor's tap observer methods.
     */
    inner class EpgListTapSubject: EpgListTapSubjectProtocol {
        override fun addObserver(observer: EpgListTapObserver) {
            interactor.addTapObserver(observer)
        }

        override fun removeObserver(observer: EpgListTapObserver) {
            interactor.removeTapObserver(observer)
        }

        override fun notifyObservers(programmeTile: ProgrammeTile) {
            interactor.notifyAllTapObservers(programmeTile)
        }
    }

    val epgListTapSubject = EpgListTapSubject()

    private val channelDetailsDataFlowConnector: ChannelDetailsDataFlowConnector
            by KodeinProvider.kodein.instance()

    val interactor: ProgrammeDetailsInteractor by KodeinProvider.kodein.instance()

    /**
     * The description is reset to collapsed on every attach, before any programme is loaded, so a
     * reattached view does not keep an old expanded state.
     */
    override fun afterViewAttached() {
        channelDetailsDataFlowConnector.registerEpgListTapObserver(this)
        channelDetailsDataFlowConnector.registerChannelDetailsObserver(this)
        channelDetailsDataFlowConnector.registerProgrammeDetailsSubject(programmeDetailsSubject)
        channelDetailsDataFlowConnector.registerEpgListTapSubject(epgListTapSubject)

        super.afterViewAttached()

        collapseDescription()
    }

    /**
     * Each registration made in afterViewAttached has a matching removal here; a new registration
     * there needs its removal added here too.
     */
    override fun onViewWillDetach() {
        channelDetailsDataFlowConnector.unregisterEpgListTapObserver(this)
        channelDetailsDataFlowConnector.unregisterChannelDetailsObserver(this)
        channelDetailsDataFlowConnector.unregisterProgrammeDetailsSubject(programmeDetailsSubject)
        channelDetailsDataFlowConnector.unregisterEpgListTapSubject(epgListTapSubject)

        super.onViewWillDetach()
    }

    /**
     * The channel uuid is stored on the view first, so the later row actions (more options, EPG
     * logo) have a channel to work with.
     */
    override fun onTapProgrammeTile(programmeTile: ProgrammeTile) {
        view?.channelUuid = programmeTile.channelUuid
        getProgramme(programmeTile.uuid)
    }

    /**
     * On success, the view is set up only after the emission logos are gathered, and programme
     * details observers are notified afterwards in their own coroutine.
     */
    private fun getProgramme(programmeUuid: String) = launchWithLoading {
        interactor.getProgrammeDetails(programmeUuid).runBlockOrShowError { programme ->
            makeProgrammeDetails(programme) {
                setupView(it)
                launch {
                    programmeDetailsSubject.notifyObservers(programme)
                }
            }
        }
    }

    /**
     * A null programmeUuid keeps whatever uuid the view already holds. For example, if the view
     * stored "p1" earlier, a channel download with null reloads "p1". If the view holds none,
     * nothing is loaded.
     */
    override fun onChannelDownloaded(channel: Channel, programmeUuid: String?) {
        view?.channelUuid = channel.uuid

        if (programmeUuid != null) {
            view?.programmeUuid = programmeUuid
        }

        view?.programmeUuid?.let {
            getProgramme(it)
        }
    }

    /**
     * Channels are looked up one emission at a time. A failed lookup (getOrNull), a null
     * channelUuid, a missing logo or a whitespace-only logo each drop that emission. For example,
     * three emissions where one has no channelUuid and one has a blank logo leave a single pair.
     */
    private fun makeProgrammeDetails(
        programme: ProgrammeDetails,
        onFinishGatheringData: (ProgrammeWithMetadata) -> Unit
    ) = launch {
        val futureEmissions = programme.emissions.map { emission ->
            val channel = emission.channelUuid?.let {
                interactor.getChannel(it).getOrNull()
            }

            Pair(emission, channel?.images?.logoUrl )
        }.mapNotNull {
            // emissions whose channel has no logo are left out
            val emission = it.first
            val channelLogoUrl = it.second?.let {
                if (!it.isBlank()) {
                    it
                } else {
                    null
                }
            }

            if (channelLogoUrl != null) {
                Pair(emission, channelLogoUrl)
            } else {
                null
            }
        }

        // The callback runs inside this coroutine, after every channel lookup has finished.
        onFinishGatheringData(makeProgrammeDetails(programme, futureEmissions))
    }

    private fun makeProgrammeDetails(programme: ProgrammeDetails, emissions: List<Pair<Programme, String>>): ProgrammeWithMetadata {
        return ProgrammeWithMetadata.from(programme, emissions)
    }


    /**
     * The description waits until the view says it can be measured, because the fit check depends
     * on the laid-out size. Metadata and emissions are set at once.
     */
    fun setupView(details: ProgrammeWithMetadata) {
        view?.setOnDescriptionReadyToBeMeasuredAction {
            setupDescription(details.description)
        }

        setupMetadata(details.metadata)
        setupFutureEmissions(details.futureEmissions)
    }

    /**
     * Text that fits the collapsed size is shown expanded with the toggle disabled; otherwise it
     * starts collapsed and can be expanded.
     */
    private fun setupDescription(description: String?) {
        view?.setDescription(description)

        val doesDescriptionFit = view?.doesDescriptionFitInCollapsedView() == true

        if (doesDescriptionFit) {
            expandDescription()
            view?.disallowDescriptionExpanding()
        } else {
            collapseDescription()
            view?.allowDescriptionExpanding()
        }
    }

    /**
     * Empty metadata skips the view call instead of passing an empty list.
     */
    private fun setupMetadata(metadata: List<ProgrammeDetailsTitledSection<ProgrammeInfo>>) {
        if (metadata.isNotEmpty()) {
            view?.setMetadata(metadata)
        }
    }

    /**
     * Same rule as metadata: with no future emissions, the view is not called.
     */
    private fun setupFutureEmissions(futureEmissions: ProgrammeDetailsTitledSection<Emission>) {
        if (futureEmissions.elements.isNotEmpty()) {
            view?.setFutureEmissions(futureEmissions)
        }
    }

    /**
     * A missing view counts as collapsed.
     */
    fun onDescriptionBtnTap() {
        val isDescriptionExpanded = view?.hasDescriptionExpanded ?: false

        if (isDescriptionExpanded) {
            collapseDescription()
        } else {
            expandDescription()
        }
    }

    /**
     * The flag and the visual state change together, so onDescriptionBtnTap always reads the state
     * that is shown.
     */
    private fun collapseDescription() {
        view?.hasDescriptionExpanded = false
        view?.setDescriptionCollapsed()
    }

    private fun expandDescription() {
        view?.hasDescriptionExpanded = true
        view?.setDescriptionExpanded()
    }

    /**
     * Needs both the given programme uuid and the channel uuid stored on the view; if either is
     * null, nothing happens and null is returned.
     */
    fun onProgrammeRowMoreBtnClick(programmeUuid: String?) = programmeUuid?.let { programmeUuid ->
        view?.channelUuid?.let { channelUuid ->
            view?.navigator?.openMoreOptionsInDetailsView(channelUuid, programmeUuid)
        }
    }

    /**
     * The passed channel uuid wins when it is present, but navigation happens only if the view
     * holds a channel uuid, even when the argument is given.
     */
    fun onProgrammeRowEpgLogoBtnClick(channelUuid: String?) = view?.channelUuid?.let { uuid ->
        view?.navigator?.moveToChannelEpg(channelUuid ?: uuid)
    }

    /**
     * channelUuid is only checked for null; its value is not passed on.
     */
    fun onProgrammeRowClick(channelUuid: String?, programmeUuid: String?) = programmeUuid?.let { uuid ->
        channelUuid?.let {
            getProgrammeForFutureEmission(uuid)
        }
    }

    /**
     * Uses a plain launch without the loading wrapper. The tile is built from the channel
     * (pair.second) and the programme (pair.first), then announced to tap observers.
     */
    private fun getProgrammeForFutureEmission(programmeUuid: String) = launch {
        interactor.getProgrammeDetailsAndChannelPair(programmeUuid).runBlockOrShowError { pair ->
            epgListTapSubject.notifyObservers(ProgrammeTile.from(pair.second, pair.first))
        }
    }

}
