package co.dalmelor.ott.service.api.client.api

import co.dalmelor.ott.service.api.model.ChangePinRequest
import co.dalmelor.ott.service.api.model.Genre
import co.dalmelor.ott.service.api.model.Recording
import co.dalmelor.ott.service.api.model.StbRecorder
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.service.programme.model.ProgrammeDetails
import co.dalmelor.ott.service.section.model.Product
import co.dalmelor.ott.service.section.model.SectionGroup
import co.dalmelor.ott.util.date.Date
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

    suspend fun getGenres(): Result<List<Genre>>

    suspend fun getChannels(): Result<List<Channel>>

    /**
     * Channels, or the one channel given, with their programmes that overlap since..till.
     */
    suspend fun getEpg(since: Date, till: Date, channelUuid: String?): Result<List<Channel>>

    suspend fun getProgramme(programmeUuid: String): Result<Programme>

    suspend fun getProgrammeDetails(programmeUuid: String): Result<ProgrammeDetails>

    suspend fun getAvailableProducts(): Result<List<String>>

    suspend fun getSectionGroups(label: String): Result<List<SectionGroup>>

    suspend fun getSectionProducts(groupId: Int, maxResults: Int, offset: Int): Result<List<Product>>

    suspend fun getRecorders(): Result<List<StbRecorder>>

    suspend fun getRecordings(stbRecorderId: String): Result<List<Recording>>

    suspend fun addRecording(programmeUuid: String, stbId: String, stbPin: String): Result<Unit>

    suspend fun removeRecording(recordingId: String, stbId: String, stbPin: String): Result<Unit>
}
