package co.dalmelor.ott.interactor.recordings

import co.dalmelor.ott.interactor.stbPin.StbRecorderExternalUidAndPinPair
import kotlinx.coroutines.channels.ReceiveChannel

interface RecordingsInteractor {

    suspend fun getRecordings(): Result<List<DeviceRecordings>>

    /**
     * The PINs that the user gives for boxes from now on.
     */
    fun subscribeToChanges(): ReceiveChannel<StbRecorderExternalUidAndPinPair>

    suspend fun removeRecordings(operations: List<RecordingOperation>): Result<Unit>
}
