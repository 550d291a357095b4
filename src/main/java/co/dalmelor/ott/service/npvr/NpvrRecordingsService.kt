/*
 * Suspend operations that check whether a channel allows recording and whether a programme is
 * recorded, and that record or remove a programme, the last two through Result.
 */
package co.dalmelor.ott.service.npvr

import co.dalmelor.ott.service.channel.model.Channel

/**
 * Recordings in the cloud (network PVR).
 */
interface NpvrRecordingsService {

    /**
     * Takes a null channel as well.
     */
    suspend fun canRecord(channel: Channel?): Boolean

    suspend fun isRecorded(programmeUuid: String): Boolean

    suspend fun record(programmeUuid: String): Result<Unit>

    suspend fun removeRecording(programmeUuid: String): Result<Unit>
}
