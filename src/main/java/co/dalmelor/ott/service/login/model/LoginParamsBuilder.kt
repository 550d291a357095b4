/*
 * Builds the serializable parameter objects for a login with login and password and for an auto
 * login by serial number and access key. Both start with the same five device fields, read from
 * DeviceInfo at the moment of the call, and end with the credentials.
 */
package co.dalmelor.ott.service.login.model

import co.dalmelor.ott.service.api.DeviceInfo
import kotlinx.serialization.Serializable

class LoginParamsBuilder {

    @Serializable
    data class LoginParams(
        val os: String,
        val osVersion: String,
        val uid: String,
        val maker: String,
        val agent: String,
        val login: String,
        val password: String,
        val rememberMe: Boolean = true
    )

    @Serializable
    data class AutoLoginParams(
        val os: String,
        val osVersion: String,
        val uid: String,
        val maker: String,
        val agent: String,
        val serialNumber: String,
        val accessKey: String
    )

    /**
     * Only seven arguments are passed by position, so rememberMe keeps its default of true.
     */
    fun buildBody(login: String, password: String) = LoginParams(
        DeviceInfo.os, DeviceInfo.osVersion, DeviceInfo.getUUID(), DeviceInfo.maker, DeviceInfo.agent, login, password
    )

    fun buildAutoLoginBody(serialNumber: String, accessKey: String) = AutoLoginParams(
        DeviceInfo.os, DeviceInfo.osVersion, DeviceInfo.getUUID(), DeviceInfo.maker, DeviceInfo.agent, serialNumber, accessKey
    )
}
