/*
 * Decides whether recording is allowed from the channel alone, without a network call; everything
 * else goes through the API client.
 */
package co.dalmelor.ott.service.npvr

import co.dalmelor.ott.service.api.client.api.ApiClientService
import co.dalmelor.ott.service.channel.model.Channel

/**
 * A channel records to the cloud when its context says nPVR is on.
 */
class RemoteNpvrRecordingsService(private val apiClientService: ApiClientService) : NpvrRecordingsService {

    /**
     * A null channel or a null context gives false.
     */
    override suspend fun canRecord(channel: Channel?) = channel?.context?.npvrActive == true

    /**
     * Fetches the whole recordings list on each call and looks for the uuid. A failed fetch counts
     * as not recorded rather than as an error.
     */
    override suspend fun isRecorded(programmeUuid: String) =
        apiClientService.getNpvrRecordings().getOrNull()?.any { it.uuid == programmeUuid } == true

    override suspend fun record(programmeUuid: String) = apiClientService.addNpvrRecording(programmeUuid)

    override suspend fun removeRecording(programmeUuid: String) = apiClientService.removeNpvrRecording(programmeUuid)
}
