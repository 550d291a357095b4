package co.dalmelor.ott.interactor.recordings

import co.dalmelor.ott.service.api.model.Recording

/**
 * The recordings on one box.
 */
data class DeviceRecordings(
    val stbId: String,
    val name: String,
    val recordings: List<Recording>
)
