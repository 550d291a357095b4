/*
 * Turns each ApiClientService method into one HTTP request through the private call helper, which
 * every endpoint here uses. An endpoint picks the HTTP method and builds the path from a fixed
 * prefix, ids (some escaped with segment) and a query string from query. It encodes an optional
 * JSON body with encode or pinBody and names a serializer for the answer, or null when the answer
 * is ignored. call reads the baseUrl and token lambdas anew on each request, and the client keeps
 * no mutable state of its own. Failures inside call, whether from the network, a non-2xx status or
 * decoding, come back as a failed Result, not a thrown exception.
 */
package co.dalmelor.ott.service.api.client.api

import co.dalmelor.ott.service.api.JsonParser
import co.dalmelor.ott.service.api.error.OttApiError
import co.dalmelor.ott.service.api.error.OttApiErrorCode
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
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.serializer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The API over HTTP with JSON bodies. The token, when there is one, goes in the Authorization
 * header; an answer outside 2xx becomes an [OttApiError] with the code from its "code" field.
 */
class ApiClientServiceImpl(
    private val baseUrl: () -> String,
    private val token: () -> String?
) : ApiClientService {

    /**
     * Does the blocking connection work on the IO dispatcher instead of the caller's. A null
     * serializer means the body is read but not parsed and Unit is returned. Example:
     * call<Unit>("POST", "/subscribers/logout", "{}", null) gives Result.success(Unit) for any 2xx
     * status.
     */
    private suspend fun <T> call(method: String, path: String, body: String?, serializer: KSerializer<T>?): Result<T> =
        withContext(Dispatchers.IO) {
            // runCatching turns the OttApiError thrown below, connection errors and decoding
            // errors into Result.failure.
            runCatching {
                // trimEnd drops every trailing slash of the base, so joining it with a path that
                // starts with "/" leaves a single slash: base "x/api//" plus "/genres" gives
                // "x/api/genres".
                val connection = URL(baseUrl().trimEnd('/') + path).openConnection() as HttpURLConnection
                connection.requestMethod = method
                connection.setRequestProperty("Accept", "application/json")
                token()?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
                if (body != null) {
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    // Kotlin's toByteArray encodes in UTF-8 by default, matching the charset named
                    // in Content-Type.
                    connection.outputStream.use { it.write(body.toByteArray()) }
                }
                // Reading responseCode sends the request and waits for the status, so all headers
                // and the body must be set before this line.
                val status = connection.responseCode
                // HttpURLConnection throws from inputStream on an error status, so error answers
                // are read from errorStream.
                val stream = if (status in 200..299) connection.inputStream else connection.errorStream
                // errorStream can be null when the error answer has no body; the text is then
                // empty and errorCode simply finds no code.
                val response = stream?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
                // The status is checked only after reading, so the whole error text ends up in the
                // OttApiError.
                if (status !in 200..299) throw OttApiError(status, errorCode(response), response)
                // Every call site that passes a null serializer is call<Unit>, so the unchecked
                // cast holds. Otherwise getOrThrow rethrows a decoding failure for runCatching to
                // catch.
                @Suppress("UNCHECKED_CAST")
                if (serializer == null) Unit as T else JsonParser().parse(response, serializer).getOrThrow()
            }
        }

    /**
     * Example: {"code":"SUBSCRIBER_DEVICES_CHANGING_LIMIT_EXCEEDED"} gives that enum value.
     * {"code":"OTHER"}, a body without "code", a "code" that is an object or array, and text that
     * is not JSON all give null.
     */
    private fun errorCode(response: String): OttApiErrorCode? {
        // Parse errors and the failure of jsonObject on a non-object root end here as null, so an
        // odd error body cannot replace the OttApiError with a parsing exception.
        val code = runCatching {
            (JsonParser.json.parseToJsonElement(response).jsonObject["code"] as? JsonPrimitive)?.contentOrNull
        }.getOrNull()
        // The match is exact and case-sensitive on the enum name; a JSON null code has null
        // content and matches nothing.
        return OttApiErrorCode.values().firstOrNull { it.name == code }
    }

    /**
     * The serializer comes from the reified static type, so Map<String, String>, Map<String, Int>
     * and JsonObject bodies all go through the shared JsonParser.json settings.
     */
    private inline fun <reified T> encode(value: T) = JsonParser.json.encodeToString(serializer(), value)

    /**
     * With a null system the URL is plain "/subscribers/login", with no "?".
     */
    override suspend fun loginUser(params: LoginParamsBuilder.LoginParams, system: String?) =
        call("POST", "/subscribers/login" + query("system" to system),
            encode(params), LoginResponse.serializer())

    override suspend fun autoLoginUserObox(params: LoginParamsBuilder.AutoLoginParams) =
        call("POST", "/subscribers/login/obox", encode(params), LoginResponse.serializer())

    override suspend fun autoLoginUserVott(params: LoginParamsBuilder.AutoLoginParams) =
        call("POST", "/subscribers/login/vott", encode(params), LoginResponse.serializer())

    /**
     * Endpoints with no payload still send "{}", so the request carries a JSON body and
     * Content-Type.
     */
    override suspend fun logoutUser() = call<Unit>("POST", "/subscribers/logout", "{}", null)

    override suspend fun getUserDetails() = call("GET", "/subscribers/detail", null, UserDetails.serializer())

    override suspend fun getListOfActiveDevices() =
        call("GET", "/subscribers/devices/active", null, ListSerializer(Device.serializer()))

    override suspend fun getListOfDevices() =
        call("GET", "/subscribers/devices", null, ListSerializer(Device.serializer()))

    override suspend fun toggleDevice(params: ToggleDeviceParams) =
        call("POST", "/subscribers/devices/toggle", encode(params), AuthenticationSaverImpl.AuthenticationImpl.serializer())

    override suspend fun setHideUnavailableChannels(shouldHide: Boolean) =
        call<Unit>("PUT", "/subscribers/hide-unavailable", encode(JsonObject(mapOf("hideUnavailable" to JsonPrimitive(shouldHide)))), null)

    override suspend fun changeParentalControlPin(request: ChangePinRequest) =
        call<Unit>("PUT", "/subscribers/parental-control/pin", encode(request), null)

    override suspend fun changePaymentPin(request: ChangePinRequest) =
        call<Unit>("PUT", "/subscribers/payment/pin", encode(request), null)

    override suspend fun renameDevice(deviceName: DeviceName) =
        call<Unit>("PUT", "/subscribers/devices/name", encode(deviceName), null)

    /**
     * Sends {"rating":n}, for example {"rating":12}, and decodes a ParentalControlResponse.
     */
    override suspend fun enableParentalControl(rating: Int) =
        call("POST", "/subscribers/parental-control", encode(JsonObject(mapOf("rating" to JsonPrimitive(rating)))),
            ParentalControlResponse.serializer())

    override suspend fun unlockParentalControl(pin: ParentPin) =
        call("POST", "/subscribers/parental-control/unlock", encode(pin), ParentalControlResponse.serializer())

    /**
     * Drops pairs with a null value, URL-encodes each value's toString (enums give their name, a
     * space becomes "+"), keeps names as written and adds nothing when empty. Example:
     * query("since" to 100, "till" to 200, "channel" to null) gives "?since=100&till=200";
     * query("system" to null) gives "".
     */
    private fun query(vararg parameters: Pair<String, Any?>) = parameters.filter { it.second != null }
        .joinToString("&") { (name, value) -> name + "=" + URLEncoder.encode(value.toString(), "UTF-8") }
        .let { if (it.isEmpty()) "" else "?$it" }

    private fun pinBody(pin: String) = encode(JsonObject(mapOf("pin" to JsonPrimitive(pin))))

    override suspend fun getGenres() = call("GET", "/genres", null, ListSerializer(Genre.serializer()))

    override suspend fun getChannels() = call("GET", "/channels", null, ListSerializer(Channel.serializer()))

    /**
     * The channel filter is omitted when channelUuid is null; the answer is decoded as a list of
     * Channel.
     */
    override suspend fun getEpg(since: Date, till: Date, channelUuid: String?) =
        call("GET", "/epg" + query("since" to since.time, "till" to till.time, "channel" to channelUuid), null,
            ListSerializer(Channel.serializer()))

    /**
     * Escapes one path segment, so "/" or "?" inside a value becomes %2F or %3F and cannot change
     * the path's shape.
     */
    private fun segment(value: String) = URLEncoder.encode(value, "UTF-8")

    override suspend fun getProgramme(programmeUuid: String) =
        call("GET", "/programmes/${segment(programmeUuid)}", null, Programme.serializer())

    override suspend fun getProgrammeDetails(programmeUuid: String) =
        call("GET", "/programmes/${segment(programmeUuid)}/details", null, ProgrammeDetails.serializer())

    override suspend fun getAvailableProducts() =
        call("GET", "/subscribers/products/available", null, ListSerializer(Product.serializer()))

    override suspend fun getSectionGroups(label: String) =
        call("GET", "/sections" + query("label" to label), null, ListSerializer(SectionGroup.serializer()))

    /**
     * Example: groupId 5, maxResults 20, offset 40, no order and DESCENDING give
     * "/sections/5/products?limit=20&offset=40&direction=DESCENDING".
     */
    override suspend fun getSectionProducts(
        groupId: Int,
        maxResults: Int,
        offset: Int,
        order: SortingOrder?,
        direction: SortingDirection?
    ) = call("GET", "/sections/$groupId/products" + query("limit" to maxResults, "offset" to offset, "order" to order, "direction" to direction),
        null, ListSerializer(Product.serializer()))

    override suspend fun getRecorders() = call("GET", "/stb/recorders", null, ListSerializer(StbRecorder.serializer()))

    override suspend fun getRecordings(stbRecorderId: String) =
        call("GET", "/stb/recorders/$stbRecorderId/recordings", null, ListSerializer(Recording.serializer()))

    override suspend fun addRecording(programmeUuid: String, stbId: String, stbPin: String) =
        call<Unit>("POST", "/stb/recorders/$stbId/recordings",
            encode(JsonObject(mapOf("programmeUuid" to JsonPrimitive(programmeUuid), "pin" to JsonPrimitive(stbPin)))), null)

    /**
     * Removal is a POST to a ".../remove" path carrying the box PIN as {"pin":...}.
     */
    override suspend fun removeRecording(recordingId: String, stbId: String, stbPin: String) =
        call<Unit>("POST", "/stb/recorders/$stbId/recordings/$recordingId/remove", pinBody(stbPin), null)

    override suspend fun getServers() = call("GET", "/servers", null, ServerList.serializer())

    /**
     * Parameters appear in the order passed to query, and genre, order and direction drop out when
     * null. Example: ("vod", null, TITLE, null, 10, 0) gives
     * "/products?type=vod&order=TITLE&limit=10&offset=0".
     */
    override suspend fun getList(
        productType: String,
        genre: String?,
        order: SortingOrder?,
        direction: SortingDirection?,
        maxResults: Int,
        offset: Int
    ) = call("GET", "/products" + query("type" to productType, "genre" to genre, "order" to order, "direction" to direction,
        "limit" to maxResults, "offset" to offset), null, ListSerializer(Product.serializer()))

    override suspend fun getFavourites() = call("GET", "/subscribers/favourites", null, ListSerializer(Product.serializer()))

    /**
     * Sends {"uuid":...,"type":...} and keeps only the favourite flag of the answer, the state
     * after the toggle.
     */
    override suspend fun toggleFavourite(uuid: String, type: String) =
        call("POST", "/subscribers/favourites/toggle", encode(mapOf("uuid" to uuid, "type" to type)), FavouriteState.serializer())
            .map { it.favourite }

    @Serializable
    private data class FavouriteState(val favourite: Boolean)

    override suspend fun getNotifications(type: String) =
        call("GET", "/subscribers/notifications" + query("type" to type), null, ListSerializer(Notification.serializer()))

    override suspend fun removeNotification(id: Int) = call<Unit>("POST", "/subscribers/notifications/$id/remove", "{}", null)

    override suspend fun pay(productUuid: String, type: String) =
        call<Unit>("POST", "/payments", encode(mapOf("productUuid" to productUuid, "type" to type)), null)

    /**
     * type goes in as given while productUuid is escaped: type "vod" and id "a b" give
     * "/player/vod/a+b".
     */
    private fun playerPath(type: String, productUuid: String) = "/player/$type/${segment(productUuid)}"

    /**
     * JsonPrimitive of a null Boolean is JsonNull, so a null isNpvr is sent as "npvr":null, not
     * left out. The returned PlayerConfiguration carries the videoSessionId that the playlist and
     * stop calls take.
     */
    override suspend fun startVideoSession(productUuid: String, type: String, programmeUuid: String, trailerId: String, isNpvr: Boolean?) =
        call("POST", playerPath(type, productUuid) + "/session",
            encode(JsonObject(mapOf("programmeUuid" to JsonPrimitive(programmeUuid), "trailerId" to JsonPrimitive(trailerId),
                "npvr" to JsonPrimitive(isNpvr)))), PlayerConfiguration.serializer())

    @Serializable
    private data class PlaylistUrl(val url: String)

    /**
     * Decodes {"url":...} and returns just the string.
     */
    override suspend fun getPlaylistUrl(productUuid: String, type: String, videoSessionId: String) =
        call("GET", playerPath(type, productUuid) + "/playlist-url" + query("videoSessionId" to videoSessionId), null,
            PlaylistUrl.serializer()).map { it.url }

    /**
     * The nullable serializer lets a JSON null answer succeed with null rather than fail decoding.
     */
    override suspend fun getPlaylist(productUuid: String, type: String, videoSessionId: String) =
        call("GET", playerPath(type, productUuid) + "/playlist" + query("videoSessionId" to videoSessionId), null,
            PlayerPlaylist.serializer().nullable)

    /**
     * The url travels as a query value, so its ":", "/", "?" and "&" are escaped.
     */
    override suspend fun getPlayerCookies(url: String) =
        call("GET", "/player/cookies" + query("url" to url), null, ListSerializer(PlayerCookie.serializer()))

    override suspend fun stopVideoSession(videoSessionId: String) =
        call<Unit>("POST", "/player/sessions/${segment(videoSessionId)}/stop", "{}", null)

    /**
     * A JSON null answer gives Result.success(null), not a decoding failure.
     */
    override suspend fun getWatchingTime(productUuid: String) =
        call("GET", "/player/continue-watching/${segment(productUuid)}", null, ContinueWatching.serializer().nullable)

    /**
     * Sends {"time":n}, for example {"time":125}, with PUT and ignores the answer.
     */
    override suspend fun updateWatchingTime(productUuid: String, time: Int) =
        call<Unit>("PUT", "/player/continue-watching/${segment(productUuid)}", encode(mapOf("time" to time)), null)

    override suspend fun getEpisodesQueue(episodeUuid: String) =
        call("GET", "/vods/${segment(episodeUuid)}/episodes-queue", null, EpisodesQueue.serializer())

    override suspend fun getPromotions(productUuid: String) =
        call("GET", "/promotions" + query("productUuid" to productUuid), null, ListSerializer(Promotion.serializer()))

    override suspend fun getMovieDetails(uuid: String) = call("GET", "/vods/${segment(uuid)}/movie", null, MovieDetails.serializer())

    override suspend fun getSeriesDetails(uuid: String) = call("GET", "/vods/${segment(uuid)}/series", null, SeriesDetails.serializer())

    override suspend fun getSeasonDetails(uuid: String) = call("GET", "/seasons/${segment(uuid)}", null, SeasonDetails.serializer())

    override suspend fun getRecommendations(productUuid: String, type: String) =
        call("GET", "/vods/${segment(productUuid)}/recommendations" + query("type" to type), null, ListSerializer(Product.serializer()))

    override suspend fun getNpvrRecordings() = call("GET", "/npvr/recordings", null, ListSerializer(Programme.serializer()))

    /**
     * The programme id goes in the body here, while removeNpvrRecording puts it in the path.
     */
    override suspend fun addNpvrRecording(programmeUuid: String) =
        call<Unit>("POST", "/npvr/recordings", encode(mapOf("programmeUuid" to programmeUuid)), null)

    override suspend fun removeNpvrRecording(programmeUuid: String) =
        call<Unit>("POST", "/npvr/recordings/${segment(programmeUuid)}/remove", "{}", null)

    override suspend fun addNotification(productUuid: String, type: String) =
        call<Unit>("POST", "/subscribers/notifications", encode(mapOf("productUuid" to productUuid, "type" to type)), null)
}
