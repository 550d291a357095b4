package co.dalmelor.ott.repository.device.devices

import android.content.SharedPreferences
import co.dalmelor.ott.repository.stb.recorder.StbRecordersRepository

/**
 * The boxes from the API, each named by the local name kept under its id, else by the API.
 */
class DevicesRepositoryImpl(
    private val stbRecordersRepository: StbRecordersRepository,
    private val preferences: SharedPreferences
) : DevicesRepository {

    override suspend fun getRecordersWithLocalNames() = stbRecordersRepository.getRecorders().map { recorders ->
        recorders.map { RecorderWithLocalName(it.stbId, preferences.getString(it.stbId, null) ?: it.name, it.remoteDvrFlag) }
    }
}
