package co.dalmelor.ott.service.api.client.api

import co.dalmelor.ott.service.api.model.ChangePinRequest
import co.dalmelor.ott.service.api.model.DeviceName
import co.dalmelor.ott.service.api.model.ParentPin
import co.dalmelor.ott.service.api.model.ParentalControlResponse
import co.dalmelor.ott.service.login.model.Device
import co.dalmelor.ott.service.login.model.LoginParamsBuilder
import co.dalmelor.ott.service.login.model.ToggleDeviceParams
import co.dalmelor.ott.service.login.model.UserDetails
import co.dalmelor.ott.service.login.model.loginResponse.LoginResponse
import co.dalmelor.ott.service.login.sessionService.AuthenticationSaverImpl

/**
 * The operator's REST API.
 */
interface ApiClientService {

    suspend fun loginUser(params: LoginParamsBuilder.LoginParams, system: String?): Result<LoginResponse>

    suspend fun autoLoginUserObox(params: LoginParamsBuilder.AutoLoginParams): Result<LoginResponse>

    suspend fun autoLoginUserVott(params: LoginParamsBuilder.AutoLoginParams): Result<LoginResponse>

    suspend fun logoutUser(): Result<Unit>

    suspend fun getUserDetails(): Result<UserDetails>

    suspend fun getListOfActiveDevices(): Result<List<Device>>

    suspend fun getListOfDevices(): Result<List<Device>>

    suspend fun toggleDevice(params: ToggleDeviceParams): Result<AuthenticationSaverImpl.AuthenticationImpl>

    suspend fun setHideUnavailableChannels(shouldHide: Boolean): Result<Unit>

    suspend fun changeParentalControlPin(request: ChangePinRequest): Result<Unit>

    suspend fun changePaymentPin(request: ChangePinRequest): Result<Unit>

    suspend fun renameDevice(deviceName: DeviceName): Result<Unit>

    suspend fun enableParentalControl(rating: Int): Result<ParentalControlResponse>

    suspend fun unlockParentalControl(pin: ParentPin): Result<ParentalControlResponse>
}
