package co.dalmelor.ott.service.api

import java.util.UUID

/**
 * What the API is told about this device; the app sets the fields at start.
 */
object DeviceInfo {

    var os = "Android"
    var osVersion = ""
    var maker = ""
    var agent = ""
    var uuid: String = UUID.randomUUID().toString()

    fun getUUID(): String = uuid
}
