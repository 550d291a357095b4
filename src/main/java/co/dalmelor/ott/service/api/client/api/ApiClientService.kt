package co.dalmelor.ott.service.api.client.api

import co.dalmelor.ott.service.api.client.player.PlayerCookie
import co.dalmelor.ott.service.api.model.ChangePinRequest
import co.dalmelor.ott.service.api.model.ContinueWatching
import co.dalmelor.ott.service.api.model.EpisodesQueue
import co.dalmelor.ott.service.api.model.PlayerConfiguration
import co.dalmelor.ott.service.api.model.PlayerPlaylist
import co.dalmelor.ott.service.api.model.sorting.SortingDirection
import co.dalmelor.ott.service.api.model.sorting.SortingOrder
import co.dalmelor.ott.service.notification.model.Notification
import co.dalmelor.ott.service.promotion.Promotion
import co.dalmelor.ott.service.server.ServerList
import co.dalmelor.ott.service.vod.model.MovieDetails
import co.dalmelor.ott.service.vod.model.SeasonDetails
import co.dalmelor.ott.service.vod.model.SeriesDetails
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

    suspend fun getAvailableProducts(): Result<List<Product>>

    suspend fun getSectionGroups(label: String): Result<List<SectionGroup>>

    suspend fun getSectionProducts(
        groupId: Int,
        maxResults: Int,
        offset: Int,
        order: SortingOrder? = null,
        direction: SortingDirection? = null
    ): Result<List<Product>>

    suspend fun getRecorders(): Result<List<StbRecorder>>

    suspend fun getRecordings(stbRecorderId: String): Result<List<Recording>>

    suspend fun addRecording(programmeUuid: String, stbId: String, stbPin: String): Result<Unit>

    suspend fun removeRecording(recordingId: String, stbId: String, stbPin: String): Result<Unit>

    suspend fun getServers(): Result<ServerList>

    suspend fun getList(
        productType: String,
        genre: String?,
        order: SortingOrder? = null,
        direction: SortingDirection? = null,
        maxResults: Int,
        offset: Int
    ): Result<List<Product>>

    suspend fun getFavourites(): Result<List<Product>>

    /**
     * Gives whether the product is a favourite now.
     */
    suspend fun toggleFavourite(uuid: String, type: String): Result<Boolean>

    suspend fun getNotifications(type: String): Result<List<Notification>>

    suspend fun removeNotification(id: Int): Result<Unit>

    suspend fun startVideoSession(
        productUuid: String,
        type: String,
        programmeUuid: String,
        trailerId: String,
        isNpvr: Boolean?
    ): Result<PlayerConfiguration>

    suspend fun getPlaylistUrl(productUuid: String, type: String, videoSessionId: String): Result<String>

    suspend fun getPlaylist(productUuid: String, type: String, videoSessionId: String): Result<PlayerPlaylist?>

    suspend fun getPlayerCookies(url: String): Result<List<PlayerCookie>>

    suspend fun stopVideoSession(videoSessionId: String): Result<Unit>

    suspend fun getWatchingTime(productUuid: String): Result<ContinueWatching?>

    suspend fun updateWatchingTime(productUuid: String, time: Int): Result<Unit>

    suspend fun getEpisodesQueue(episodeUuid: String): Result<EpisodesQueue>

    suspend fun getPromotions(productUuid: String): Result<List<Promotion>>

    suspend fun getMovieDetails(uuid: String): Result<MovieDetails>

    suspend fun getSeriesDetails(uuid: String): Result<SeriesDetails>

    suspend fun getSeasonDetails(uuid: String): Result<SeasonDetails>

    suspend fun getRecommendations(productUuid: String, type: String): Result<List<Product>>

    suspend fun getNpvrRecordings(): Result<List<Programme>>

    suspend fun addNpvrRecording(programmeUuid: String): Result<Unit>

    suspend fun removeNpvrRecording(programmeUuid: String): Result<Unit>

    suspend fun addNotification(productUuid: String, type: String): Result<Unit>

    /**
     * Rents or buys a product (type RENT or BUY).
     */
    suspend fun pay(productUuid: String, type: String): Result<Unit>
}
