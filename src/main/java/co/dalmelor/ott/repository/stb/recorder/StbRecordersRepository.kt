/*
 * Declares the operations on set-top-box recorders: listing them, reading recordings for several
 * recorders at once, and adding or removing a recording with the box's PIN.
 */
package co.dalmelor.ott.repository.stb.recorder

import co.dalmelor.ott.service.api.model.Recording
import co.dalmelor.ott.service.api.model.StbRecorder

interface StbRecordersRepository {
    suspend fun getRecorders(): Result<List<StbRecorder>>
    suspend fun getRecordings(stbRecordersIds: List<String>): Result<List<Recording>>
    suspend fun removeRecording(recordingId: String, stbId: String, stbPin: String): Result<Unit>
    suspend fun addRecording(programmeUuid: String, stbId: String, stbPin: String): Result<Unit>
}
