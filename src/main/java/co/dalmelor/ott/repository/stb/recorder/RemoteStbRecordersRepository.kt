/*
 * Fetches set-top-box recorders and their recordings from the API client, keeping recordings
 * cached per recorder id. Reads of recordings pass a per-id API loader to the inherited cache
 * helper. Adding or removing a recording clears the whole cache, so later reads fetch fresh lists.
 */
package co.dalmelor.ott.repository.stb.recorder

import co.dalmelor.ott.repository.base.BaseCachingRepository
import co.dalmelor.ott.repository.base.cache.Cache
import co.dalmelor.ott.service.api.client.api.ApiClientService
import co.dalmelor.ott.service.api.model.Recording
import co.dalmelor.ott.service.api.model.StbRecorder

class RemoteStbRecordersRepository(
    private val apiClientService: ApiClientService,
    private val cache: Cache<String, List<Recording>>
) : BaseCachingRepository<String, List<Recording>>(cache), StbRecordersRepository {

    override suspend fun getRecorders(): Result<List<StbRecorder>> {
        return apiClientService.getRecorders()
    }

    /**
     * Flattens the per-recorder pairs into one list; any exception thrown by the cache helper or
     * the loader comes back as a failed Result instead of propagating.
     */
    override suspend fun getRecordings(stbRecordersIds: List<String>): Result<List<Recording>> {
        return runCatching {
            getListFromCache(stbRecordersIds) {
                getRecordingsFromApi(stbRecordersIds)
            }
                .flatMap { it.second }
        }
    }

    /**
     * A recorder whose request fails yields an empty list rather than failing the whole batch, so
     * ids ["a","b"] with "b" failing give "a" paired with its recordings and "b" paired with an
     * empty list.
     */
    private suspend fun getRecordingsFromApi(stbRecordersIds: List<String>): List<Pair<String, List<Recording>>> {
        return stbRecordersIds.map { stbRecorderId: String ->
            apiClientService.getRecordings(stbRecorderId)
                .getOrNull()
                .orEmpty()
                .let { recordings: List<Recording> ->
                    stbRecorderId to recordings
                }
        }
    }

    override suspend fun removeRecording(
        recordingId: String,
        stbId: String,
        stbPin: String
    ): Result<Unit> {
        return apiClientService
            .removeRecording(
                recordingId = recordingId,
                stbId = stbId,
                stbPin = stbPin
            )
            .also { result: Result<Unit> ->
                if (result.isSuccess) {
                    // The cached lists still hold the removed recording, so they go before the
                    // box's list is fetched again.
                    cache.clear()
                    // This reloaded list is discarded; the caller gets only the removal's own
                    // result.
                    getRecordings(listOf(stbId))
                }
            }
    }

    override suspend fun addRecording(
        programmeUuid: String,
        stbId: String,
        stbPin: String
    ): Result<Unit> {
        return apiClientService
            .addRecording(
                programmeUuid = programmeUuid,
                stbId = stbId,
                stbPin = stbPin
            )
            .also { result ->
                if (result.isSuccess) {
                    // Unlike removal, nothing is fetched again here until the next read.
                    cache.clear()
                }
            }
    }
}
