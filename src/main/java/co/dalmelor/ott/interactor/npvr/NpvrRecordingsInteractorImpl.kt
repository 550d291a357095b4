/*
 * Fetches the recorded programmes from the API client, builds a tile for each with its channel
 * from the channel repository, and titles the section with the RECORDINGS key.
 */
package co.dalmelor.ott.interactor.npvr

import co.dalmelor.ott.repository.channel.repository.ChannelRepository
import co.dalmelor.ott.service.api.client.api.ApiClientService
import co.dalmelor.ott.string.CommonStringKey
import co.dalmelor.ott.util.extension.createSectionOrNullIfEmpty
import co.dalmelor.ott.util.extension.getChannel
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile

/**
 * The programmes recorded in the cloud, each with its channel.
 */
class NpvrRecordingsInteractorImpl(
    private val apiClientService: ApiClientService,
    private val channelRepository: ChannelRepository
) : NpvrRecordingsInteractor {

    /**
     * A failed channel lookup gives a tile with a null channel, so the list still loads. A failed
     * fetch, or a throw while mapping, becomes the Result's failure.
     */
    override suspend fun getRecordedProgrammesSection() = apiClientService.getNpvrRecordings().mapCatching { programmes ->
        createSectionOrNullIfEmpty(
            programmes.map { ProgrammeTile.from(it, it.getChannel(channelRepository).getOrNull()) },
            CommonStringKey.RECORDINGS
        )
    }
}
