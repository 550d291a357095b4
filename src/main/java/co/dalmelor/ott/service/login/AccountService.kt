/*
 * Declares the account operations: three ways of logging in, logging out, reading user details and
 * device lists, switching and naming devices, parental control, both PINs and the hide-unavailable
 * setting. Most members suspend and return a Result. isLoggedIn, getHideUnavailableChannelsState,
 * completeLogInProcess and the parentalControlType property are plain, non-suspending members.
 */
package co.dalmelor.ott.service.login

import co.dalmelor.ott.service.api.model.ParentPin
import co.dalmelor.ott.service.api.model.ParentalControlType
import co.dalmelor.ott.service.login.model.Device
import co.dalmelor.ott.service.login.model.UserDetails
import co.dalmelor.ott.service.login.model.loginResponse.LoginResponse

interface AccountService {

    fun isLoggedIn(): Boolean

    suspend fun logOut(): Result<Unit>

    suspend fun logIn(login: String, password: String): Result<LoginResponse>

    suspend fun logInObox(serialNumber: String, accessKey: String): Result<LoginResponse>

    suspend fun logInVott(serialNumber: String, accessKey: String): Result<LoginResponse>

    suspend fun getUserDetails(): Result<UserDetails>

    suspend fun getListOfActiveDevices(): Result<List<Device>>

    suspend fun getListOfDevices(): Result<List<Device>>

    /**
     * Takes a name and a device id, and gives Unit rather than the decoded answer that the API
     * client's toggleDevice returns.
     */
    suspend fun toggleDevice(newDeviceName: String, deviceId: String): Result<Unit>

    var parentalControlType: ParentalControlType

    fun getHideUnavailableChannelsState(): Result<Boolean>

    suspend fun setHideUnavailableChannelsState(shouldHide: Boolean): Result<Unit>

    suspend fun setNewParentalControlPin(newPin: String, oldPin: String): Result<Unit>

    suspend fun setNewPaymentPin(newPin: String, oldPin: String): Result<Unit>

    suspend fun addDeviceName(name: String): Result<Unit>

    suspend fun enableParentalControl(type: ParentalControlType): Result<Unit>

    suspend fun disableParentalControl(pin: ParentPin): Result<Unit>

    /**
     * Returns a plain Boolean, not a Result, so callers get no failure to inspect.
     */
    suspend fun getSubscriberLocalActive(): Boolean

    fun completeLogInProcess()
}
