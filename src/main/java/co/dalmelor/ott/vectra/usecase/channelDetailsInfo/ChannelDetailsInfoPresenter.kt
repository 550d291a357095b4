/*
 * Keeps the programme info panel of the channel details screen in step with the shared data-flow
 * connector. While a view is attached, it receives downloaded programme details and taps on
 * programme tiles, then writes the title, subtitle and uuids into the view. The more button later
 * reads those uuids back from the view. Registration happens after the view attaches and
 * unregistration happens before it detaches, so callbacks arrive only while a view exists.
 */
package co.dalmelor.ott.vectra.usecase.channelDetailsInfo

import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.interactor.epgList.observer.EpgListTapObserver
import co.dalmelor.ott.interactor.programme.ProgrammeDetailsObserver
import co.dalmelor.ott.service.programme.model.ProgrammeDetails
import co.dalmelor.ott.vectra.usecase.base.BasePresenter
import co.dalmelor.ott.vectra.usecase.channelDetails.ChannelDetailsDataFlowConnector
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile
import org.kodein.di.generic.instance

class ChannelDetailsInfoPresenter : BasePresenter<ChannelDetailsInfoView>(),
    ProgrammeDetailsObserver,
    EpgListTapObserver {

    private val channelDetailsDataFlowConnector: ChannelDetailsDataFlowConnector by KodeinProvider.kodein.instance()

    override fun afterViewAttached() {
        channelDetailsDataFlowConnector.registerProgrammeDetailsObserver(this)
        channelDetailsDataFlowConnector.registerEpgListTapObserver(this)
        super.afterViewAttached()
    }

    override fun onViewWillDetach() {
        channelDetailsDataFlowConnector.unregisterProgrammeDetailsObserver(this)
        channelDetailsDataFlowConnector.unregisterEpgListTapObserver(this)
        super.onViewWillDetach()
    }

    /**
     * Returns null and does nothing when the view, either uuid or the navigator is missing. In
     * this class, channelUuid is set only by onProgrammeDownloaded.
     */
    fun onProgrammeMoreBtnClick(): Unit? = view?.run {
        channelUuid?.let { channelUuid ->
            programmeUuid?.let { programmeUuid ->
                navigator?.run {
                    openMoreOptionsInDetailsView(
                            channelUuid = channelUuid,
                            programmeUuid = programmeUuid
                    )
                }
            }
        }
    }

    /**
     * A tap replaces only the programme uuid, so channelUuid keeps the value from the last
     * downloaded programme.
     */
    override fun onTapProgrammeTile(programmeTile: ProgrammeTile) {
        view?.programmeUuid = programmeTile.uuid
        setProgrammeTitle(programmeTile.title)
        setProgrammeSubtitle(programmeTile.subtitle)
    }

    override fun onProgrammeDownloaded(programme: ProgrammeDetails) {
        view?.also { view ->
            view.programmeUuid = programme.uuid
            view.channelUuid = programme.channelUuid
            setProgrammeTitle(programme.title)
            setProgrammeSubtitle(programme.subtitle)
        }
    }

    private fun setProgrammeTitle(title: String?) = view?.setProgrammeTitle(title = title)

    private fun setProgrammeSubtitle(subtitle: String?) = view?.setProgrammeSubtitle(subtitle = subtitle)
}
