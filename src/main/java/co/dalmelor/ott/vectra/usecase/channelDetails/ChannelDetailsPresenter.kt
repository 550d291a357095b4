package co.dalmelor.ott.vectra.usecase.channelDetails

import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.repository.channel.repository.ChannelRepository
import co.dalmelor.ott.service.epg.EpgService
import co.dalmelor.ott.vectra.usecase.base.BasePresenter
import org.kodein.di.generic.instance

/**
 * Downloads the screen's channel, or the first channel when none is given, and hands it with the
 * programme to show (the given one, else the one on air) to the parts of the screen.
 */
class ChannelDetailsPresenter : BasePresenter<ChannelDetailsView>() {

    private val connector: ChannelDetailsDataFlowConnector by KodeinProvider.kodein.instance()
    private val epgService: EpgService by KodeinProvider.kodein.instance()
    private val channelRepository: ChannelRepository by KodeinProvider.kodein.instance()

    override fun afterViewAttached() {
        super.afterViewAttached()
        val channelUuid = view?.channelUuid
        val programmeUuid = view?.programmeUuid
        launchWithLoading {
            runCatching {
                val channel = channelUuid?.let { epgService.getChannel(it).getOrThrow() }
                    ?: epgService.getChannelsFiltered().getOrThrow().first()
                channel to (programmeUuid ?: channelRepository.getCurrentProgramme(channel.uuid).getOrThrow()?.uuid)
            }.runBlockOrShowError { (channel, programme) ->
                view?.setChannelTitle(channel.title)
                connector.notifyChannelDownloaded(channel, programme)
            }
        }
    }
}
