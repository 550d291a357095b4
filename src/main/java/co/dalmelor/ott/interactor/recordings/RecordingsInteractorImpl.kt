/*
 * Lists recordings per box, taking the boxes and their local names from the devices repository and
 * each box's recordings from the recorders repository. It removes recordings through the recorders
 * repository and hands out the PIN repository's subscription. In getRecordings, the recordings
 * fetch for one box that fails throws inside mapCatching, so the whole Result fails.
 */
package co.dalmelor.ott.interactor.recordings

import co.dalmelor.ott.repository.device.devices.DevicesRepository
import co.dalmelor.ott.repository.stb.pin.StbPinRepository
import co.dalmelor.ott.repository.stb.recorder.StbRecordersRepository

class RecordingsInteractorImpl(
    private val devicesRepository: DevicesRepository,
    private val stbRecordersRepository: StbRecordersRepository,
    private val stbPinRepository: StbPinRepository
) : RecordingsInteractor {

    /**
     * Each box with its local name, else its id, and its recordings.
     */
    override suspend fun getRecordings() = devicesRepository.getRecordersWithLocalNames().mapCatching { recorders ->
        recorders.map { recorder ->
            DeviceRecordings(recorder.stbId, recorder.name ?: recorder.stbId,
                stbRecordersRepository.getRecordings(listOf(recorder.stbId)).getOrThrow())
        }
    }

    override fun subscribeToChanges() = stbPinRepository.openSubscription()

    /**
     * Every removal is tried; the first failure is the result.
     */
    override suspend fun removeRecordings(operations: List<RecordingOperation>): Result<Unit> {
        // Removals run one at a time in list order, each awaited before the next and each with its
        // own PIN.
        val results = operations.map { stbRecordersRepository.removeRecording(it.recordingId, it.stbExternalId, it.pin) }
        // For results [ok, fail A, fail B] this returns fail A. An empty list gives success.
        return results.firstOrNull { it.isFailure } ?: Result.success(Unit)
    }
}
