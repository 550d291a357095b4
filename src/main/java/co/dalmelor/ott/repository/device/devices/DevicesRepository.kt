package co.dalmelor.ott.repository.device.devices

interface DevicesRepository {

    suspend fun getRecordersWithLocalNames(): Result<List<RecorderWithLocalName>>
}
