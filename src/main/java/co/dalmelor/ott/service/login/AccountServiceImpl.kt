/*
 * Coordinates a subscriber's account against the remote API: logging in and out, user details, the
 * device list, parental control, PIN changes and the hide-unavailable-channels flag. Each public
 * call goes through ApiClientService and gets back a Result. Only on success does it write to
 * SessionService, SystemService or the local repositories, so a failed call leaves local state as
 * it was. Two in-memory caches live here: the user details and the last fetched device list.
 * toggleDevice can only find a device after getListOfDevices or getListOfActiveDevices has filled
 * that list.
 */
package co.dalmelor.ott.service.login

import co.dalmelor.ott.LibConfig
import co.dalmelor.ott.exception.DeviceNotFoundException
import co.dalmelor.ott.init.scheme.ProjectApiScheme
import co.dalmelor.ott.repository.account.unavaliable.HideUnavailableFlagRepository
import co.dalmelor.ott.service.account.SubscriberLocalActiveService
import co.dalmelor.ott.service.api.DeviceInfo
import co.dalmelor.ott.service.api.JsonParser
import co.dalmelor.ott.service.api.client.api.ApiClientService
import co.dalmelor.ott.service.api.error.OttApiError
import co.dalmelor.ott.service.api.error.OttApiErrorCode
import co.dalmelor.ott.service.api.model.ChangePinRequest
import co.dalmelor.ott.service.api.model.DeviceName
import co.dalmelor.ott.service.api.model.ParentPin
import co.dalmelor.ott.service.api.model.ParentalControlResponse
import co.dalmelor.ott.service.api.model.ParentalControlType
import co.dalmelor.ott.service.login.model.Device
import co.dalmelor.ott.service.login.model.LoginParamsBuilder
import co.dalmelor.ott.service.login.model.ToggleDeviceParams
import co.dalmelor.ott.service.login.model.UserDetails
import co.dalmelor.ott.service.login.model.loginResponse.LoginResponse
import co.dalmelor.ott.service.login.sessionService.AuthenticationSaverImpl
import co.dalmelor.ott.service.login.sessionService.SessionService
import co.dalmelor.ott.service.login.system.service.SystemService

class AccountServiceImpl(
    private val apiClientService: ApiClientService,
    private val sessionService: SessionService,
    private val loginParamsBuilder: LoginParamsBuilder,
    private val hideUnavailableFlagRepository: HideUnavailableFlagRepository,
    private val subscriberLocalActiveService: SubscriberLocalActiveService,
    private val systemService: SystemService,
) : AccountService {

    companion object {
        private const val SYSTEM_OTT = "ott"
    }

    /**
     * Cached by getUserDetailsFromApi and reset only by a successful logOut; while non-null,
     * getUserDetails makes no network call.
     */
    private var userDetails: UserDetails? = null
    /**
     * Replaced as a whole by either device-list call; toggleDevice checks device ids against this
     * list.
     */
    private val devices: MutableList<Device> = mutableListOf()

    override fun isLoggedIn(): Boolean = sessionService.hasToken()
    override suspend fun logOut(): Result<Unit> {
        val result = apiClientService.logoutUser()
        // The local session and cached details are cleared only when the server confirms the
        // logout; on failure the token stays and the error is returned.
        if (result.isSuccess) {
            sessionService.clearSession()
            userDetails = null
        }

        return result
    }

    override suspend fun logIn(
        login: String,
        password: String
    ): Result<LoginResponse> {
        val params = loginParamsBuilder.buildBody(login, password)
        // Null unless the TVSMART scheme is active, in which case the request is tagged with the
        // "ott" system.
        val system = getSystem()
        val result = apiClientService.loginUser(params, system)

        return try {
            // Three outcomes. A plain success stores both authentication and system. An
            // OttApiError may still carry a usable login (device-limit case), which stores
            // authentication but not the system. Any other exception is returned unchanged.
            when (val e = result.exceptionOrNull()) {
                null -> result.getOrThrow().also { response ->
                    sessionService.setAuthentication(response)
                    systemService.setSystem(response)
                }.let { result ->
                    Result.success(result)
                }
                is OttApiError ->
                    parseDeviceLimitError(e).getOrThrow().also { response ->
                        sessionService.setAuthentication(response)
                    }.let { result ->
                        Result.success(result)
                    }
                else -> Result.failure(e)
            }
        } catch (e: Throwable) {
            // Catches what getOrThrow throws on the error path. For example, an OttApiError with
            // an unrelated code comes back as Result.failure(error), getOrThrow rethrows it, and
            // it ends up here as the same failure. Exceptions from the session or system setters
            // also land here.
            Result.failure(e)
        }
    }

    private fun getSystem(): String? {
        val isTvSmartSchemeActive = LibConfig.projectApiScheme == ProjectApiScheme.TVSMART
        return if (isTvSmartSchemeActive) SYSTEM_OTT else null
    }

    // Device limit errors carry a login response in their body
    private suspend fun parseDeviceLimitError(error: OttApiError): Result<LoginResponse> {
        // Only these two error codes are treated as a login that succeeded despite the error.
        val deviceLimitExceeded =
            error.ottApiErrorCode == OttApiErrorCode.SUBSCRIBER_ASSIGNED_DEVICES_LIMIT_EXCEEDED
                    || error.ottApiErrorCode == OttApiErrorCode.SUBSCRIBER_DEVICES_CHANGING_LIMIT_EXCEEDED
        return when (deviceLimitExceeded) {
            false -> Result.failure(error)
            true -> {
                val responseString = error.responseString
                // The error body is decoded as a full LoginResponse, so its token can be saved as
                // if the login had succeeded.
                JsonParser().parse(
                    responseString,
                    LoginResponse.serializer()
                )
            }
        }
    }


    /**
     * Same flow as logInVott except for the endpoint: auto-login by serial number and access key,
     * and on success both authentication and system are saved.
     */
    override suspend fun logInObox(serialNumber: String, accessKey: String): Result<LoginResponse> {
        val params = loginParamsBuilder.buildAutoLoginBody(serialNumber, accessKey)
        val result = apiClientService.autoLoginUserObox(params)
        if (result.isSuccess) {
            result.getOrThrow().also { response ->
                sessionService.setAuthentication(response)
                systemService.setSystem(response)
            }
        }

        return result
    }

    override suspend fun logInVott(serialNumber: String, accessKey: String): Result<LoginResponse> {
        val params = loginParamsBuilder.buildAutoLoginBody(serialNumber, accessKey)
        val result = apiClientService.autoLoginUserVott(params)
        if (result.isSuccess) {
            result.getOrThrow().also { response ->
                sessionService.setAuthentication(response)
                systemService.setSystem(response)
            }
        }

        return result
    }

    /**
     * Served from the cache when present; otherwise fetched, and a successful fetch then fills the
     * cache.
     */
    override suspend fun getUserDetails(): Result<UserDetails> {
        return userDetails?.let {
            Result.success(it)
        } ?: getUserDetailsFromApi()
    }

    /**
     * Besides caching, a successful fetch seeds the subscriber-local-active state and the
     * hide-unavailable flag from the server's values. A failure leaves all three untouched.
     */
    private suspend fun getUserDetailsFromApi(): Result<UserDetails> {
        val result = apiClientService.getUserDetails()
        if (result.isSuccess) {
            result.getOrThrow().also {
                userDetails = it
                subscriberLocalActiveService.setInitialSubscriberLocalActive(it.subscriberLocalActive)
                hideUnavailableFlagRepository.setShouldHideUnavailable(it.hideUnavailable)
            }
        }

        return result
    }

    /**
     * Like getListOfDevices, a success overwrites the cached device list, so the most recent of
     * the two calls decides which ids toggleDevice accepts.
     */
    override suspend fun getListOfActiveDevices(): Result<List<Device>> {
        val result = apiClientService.getListOfActiveDevices()
        if (result.isSuccess) {
            reloadDevices(result.getOrThrow())
        }
        return result
    }

    private fun reloadDevices(devices: List<Device>) {
        this.devices.clear()
        this.devices.addAll(devices)
    }

    override suspend fun getListOfDevices(): Result<List<Device>> {
        val result = apiClientService.getListOfDevices()
        if (result.isSuccess) {
            reloadDevices(result.getOrThrow())
        }
        return result
    }

    /**
     * Fails with DeviceNotFoundException when deviceId is not in the cached list, for example if
     * no device list has been fetched yet.
     */
    override suspend fun toggleDevice(newDeviceName: String, deviceId: String): Result<Unit> {
        val device = devices.firstOrNull {it.id == deviceId}
            ?: return Result.failure(DeviceNotFoundException())

        val params = ToggleDeviceParams(
            newDeviceName,
            device.id
        )
        val result = apiClientService.toggleDevice(params)
        return if (result.isSuccess) {
            // A successful toggle returns fresh authentication, which replaces the current
            // session.
            sessionService.setAuthentication(result.getOrThrow())
            Result.success(Unit)
        } else {
            // In this branch the result is a failure, so its exception is non-null and is passed
            // on with the success type changed to Unit.
            Result.failure(result.exceptionOrNull()!!)
        }
    }

    /**
     * Stored in the session as a raw rating value. A missing value or one that getValueOf does not
     * recognise reads as OFF.
     */
    override var parentalControlType: ParentalControlType
        get() {
            val value = sessionService.rating ?: return ParentalControlType.OFF
            return ParentalControlType.getValueOf(value)
                ?: ParentalControlType.OFF
        }
        set(controlState) {
            sessionService.rating = controlState.value
        }

    override fun getHideUnavailableChannelsState(): Result<Boolean> {
        return try {
            // Repository exceptions are turned into a failed Result instead of being thrown.
            Result.success(hideUnavailableFlagRepository.shouldHideUnavailable())
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun setHideUnavailableChannelsState(shouldHide: Boolean): Result<Unit> {
        // fold is inline, so the returns inside the lambdas leave this function directly. The
        // local flag changes only after the server accepts the new value.
        return apiClientService.setHideUnavailableChannels(shouldHide)
            .fold(
                onSuccess = {
                    return try {
                        hideUnavailableFlagRepository.setShouldHideUnavailable(shouldHide)
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                },
                onFailure = { return Result.failure(it) }
            )
    }

    override suspend fun setNewParentalControlPin(
        newPin: String,
        oldPin: String,
    ): Result<Unit> {
        // Old and new PINs go to the server as they are; no checks are made here.
        val params = ChangePinRequest(
            newPin,
            oldPin
        )

        return apiClientService.changeParentalControlPin(params)
    }

    override suspend fun setNewPaymentPin(
        newPin: String,
        oldPin: String,
    ): Result<Unit> {
        val params = ChangePinRequest(
            newPin,
            oldPin
        )

        return apiClientService.changePaymentPin(params)
    }

    override suspend fun addDeviceName(name: String): Result<Unit> {
        // The name is tied to this device through DeviceInfo.getUUID().
        val apiDeviceName = DeviceName(
            name,
            DeviceInfo.getUUID()
        )
        return apiClientService.renameDevice(apiDeviceName)
    }

    override suspend fun enableParentalControl(type: ParentalControlType): Result<Unit> {
        // A failure returns early from inside fold. On success the response handler runs first,
        // and run then replaces its Unit result with Result.success(Unit).
        return apiClientService.enableParentalControl(type.value).fold(
            onSuccess = { onReceiveParentalControlResponse(it) },
            onFailure = { return Result.failure(it) }
        ).run { Result.success(Unit) }
    }

    override suspend fun disableParentalControl(pin: ParentPin): Result<Unit> {
        return apiClientService.unlockParentalControl(pin).fold(
            onSuccess = { onReceiveParentalControlResponse(it) },
            onFailure = { return Result.failure(it) }
        ).run { Result.success(Unit) }
    }


    /**
     * The rating in the response must be one getValueOf recognises; otherwise the !! throws out of
     * enableParentalControl or disableParentalControl.
     */
    private fun onReceiveParentalControlResponse(response: ParentalControlResponse) {
        // The token is swapped before the rating is stored, and the rating is written through the
        // parentalControlType setter into the session.
        changeToken(response.token)
        parentalControlType = ParentalControlType.getValueOf(response.rating)!!
    }

    private fun changeToken(token: String) {
        sessionService.changeAuthentication(AuthenticationSaverImpl.AuthenticationImpl(token))
    }

    override suspend fun getSubscriberLocalActive(): Boolean {
        // Without a token this returns false without asking subscriberLocalActiveService.
        return if (!isLoggedIn()) {
            false
        } else {
            subscriberLocalActiveService.isSubscriberLocalActive()
        }
    }

    override fun completeLogInProcess() {
        sessionService.completeLogInProcess()
    }
}
