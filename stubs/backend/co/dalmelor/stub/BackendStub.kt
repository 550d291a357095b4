/*
 * Stand-in for the operator's backend (its REST API cannot be had here): an HTTP server on
 * 127.0.0.1 that answers the calls of the app's ApiClientServiceImpl from data.json and the
 * request. Tokens are made at log in and checked on every later call.
 */
package co.dalmelor.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetSocketAddress
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull

@Serializable
data class StubDevice(
    val uid: String, var name: String, val platform: String = "ANDROID", val agent: String = "", var active: Boolean = true,
    var lastLoggedAt: String? = null
)

@Serializable
data class StubRecording(val id: Int, val programmeUuid: String, val title: String, val status: String)

@Serializable
data class StubRecorder(val externalUid: String, val name: String, val pin: String, val recordings: MutableList<StubRecording>)

@Serializable
data class StubAccount(
    val id: Int, val login: String, val password: String, val deviceLimit: Int,
    var parentalPin: String, var paymentPin: String, var rating: Int,
    var hideUnavailable: Boolean, val subscriberLocalActive: Boolean, val devices: MutableList<StubDevice>,
    val products: List<String> = emptyList(), val recorders: List<StubRecorder> = emptyList(),
    val favourites: MutableList<String> = mutableListOf(), val reminders: MutableList<StubScheduled> = mutableListOf(),
    val npvr: MutableList<StubScheduled> = mutableListOf()
)

/** A programme of a channel named by the day, counted from today, and the time it starts. */
@Serializable
data class StubScheduled(val id: Int = 0, val channel: String, val inDays: Long, val at: String)

@Serializable
data class StubServer(val name: String, val url: String)

@Serializable
data class StubPromotion(val uuid: String, val productUuid: String, val description: String, val discountPercent: Int)

@Serializable
data class StubEpisode(val uuid: String, val title: String, val description: String, val duration: Int, val prices: StubPrices)

@Serializable
data class StubSeason(
    val uuid: String, val seriesUuid: String, val number: Int, val title: String, val year: Int, val prices: StubPrices,
    val episodes: List<StubEpisode>
)

@Serializable
data class StubGenre(val id: String, val name: String)

@Serializable
data class StubScheduleItem(val title: String, val minutes: Int, val category: String, val rating: Int, val description: String)

@Serializable
data class StubChannel(
    val uuid: String, val title: String, val rank: Int, val genres: List<StubGenre>, val availableIn: List<String>,
    val subscriberLocalLimited: Int, val schedule: List<StubScheduleItem>, val npvrActive: Boolean = false
)

@Serializable
data class StubPrices(val rent: Double? = null, val buy: Double? = null, val rentHours: Int? = null)

@Serializable
data class StubVod(
    val uuid: String, val title: String, val subtype: String, val year: Int, val country: String, val rating: Int,
    val genre: StubGenre, val prices: StubPrices, val description: String, val added: String
)

@Serializable
data class StubBanner(val uuid: String, val title: String, val linkUrl: String)

@Serializable
data class StubSectionGroup(
    val id: Int, val name: String, val label: String, val type: String = "NORMAL", val virtualType: String? = null,
    val nowOnAir: Boolean = false, val items: List<String> = emptyList()
)

@Serializable
data class StubBox(val serialNumber: String, val accessKey: String, val kind: String, val login: String)

@Serializable
data class StubData(
    val accounts: List<StubAccount>, val boxes: List<StubBox>, val genres: List<StubGenre>, val channels: List<StubChannel>,
    val vods: List<StubVod>, val banners: List<StubBanner>, val sectionGroups: List<StubSectionGroup>,
    val servers: List<StubServer>, val promotions: List<StubPromotion>, val seasons: List<StubSeason>
)

/** A programme of a channel's daily schedule, aired from since until till. */
private class StubProgramme(val channel: StubChannel, val item: StubScheduleItem, val since: ZonedDateTime, val till: ZonedDateTime) {
    val uuid = channel.uuid + "-" + since.format(UUID_FORMAT)
}

private val ZONE = ZoneId.of("Europe/Warsaw")
private val UUID_FORMAT = DateTimeFormatter.ofPattern("yyyyMMdd-HHmm")
private val API_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

private class StubError(val status: Int, val code: String, val extra: JsonObject = JsonObject(emptyMap())) : Exception(code)

private class Session(val account: StubAccount, val device: StubDevice)

class BackendStub private constructor(private val data: StubData, port: Int) {

    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
    private val sessions = mutableMapOf<String, Session>()
    private val videoSessions = mutableMapOf<String, String>()
    private val watchingTimes = mutableMapOf<String, Int>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    init {
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            200 to route(exchange.requestMethod, exchange.requestURI.path, exchange.requestURI.query,
                exchange.requestBody.readBytes().toString(Charsets.UTF_8).ifEmpty { "{}" }.let { json.parseToJsonElement(it) },
                exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer "))
        } catch (e: StubError) {
            e.status to JsonObject(e.extra + ("code" to JsonPrimitive(e.code)))
        }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: String, query: String?, body: JsonElement, token: String?): JsonElement {
        when ("$method $path") {
            "POST /subscribers/login" -> return logIn(body.jsonObject, query?.substringAfter("system=", "")?.ifEmpty { null })
            "POST /subscribers/login/obox" -> return autoLogIn(body.jsonObject, "obox")
            "POST /subscribers/login/vott" -> return autoLogIn(body.jsonObject, "vott")
        }
        publicRoute(method, path, query.toParameters(), token?.let { sessions[it] }?.account)?.let { return it }
        val session = token?.let { sessions[it] } ?: throw StubError(401, "INVALID_TOKEN")
        val account = session.account
        return when ("$method $path") {
            "POST /subscribers/logout" -> JsonObject(emptyMap()).also { sessions.remove(token) }
            "GET /subscribers/detail" -> buildJsonObject {
                put("id", account.id); put("login", account.login); put("parentalControlEnabled", account.rating > 0)
                put("hideUnavailable", account.hideUnavailable); put("subscriberLocalActive", account.subscriberLocalActive)
            }
            "GET /subscribers/devices" -> json.encodeToJsonElement(account.devices.toList())
            "GET /subscribers/devices/active" -> json.encodeToJsonElement(account.devices.filter { it.active })
            "POST /subscribers/devices/toggle" -> {
                val uid = body.jsonObject.string("uidOfDeviceToDelete")
                account.devices.removeIf { it.uid == uid }.takeIf { it } ?: throw StubError(404, "DEVICE_NOT_FOUND")
                session.device.name = body.jsonObject.string("nameOfNewDevice")
                account.devices.add(session.device)
                sessions.remove(token)
                buildJsonObject { put("token", newSession(account, session.device)) }
            }
            "PUT /subscribers/devices/name" -> {
                val device = account.devices.firstOrNull { it.uid == body.jsonObject.string("uuid") }
                    ?: throw StubError(404, "DEVICE_NOT_FOUND")
                device.name = body.jsonObject.string("name")
                JsonObject(emptyMap())
            }
            "PUT /subscribers/hide-unavailable" -> JsonObject(emptyMap()).also {
                account.hideUnavailable = body.jsonObject.getValue("hideUnavailable").jsonPrimitive.boolean
            }
            "PUT /subscribers/parental-control/pin" -> changePin(body.jsonObject, account.parentalPin) { account.parentalPin = it }
            "PUT /subscribers/payment/pin" -> changePin(body.jsonObject, account.paymentPin) { account.paymentPin = it }
            "POST /subscribers/parental-control" -> parentalControl(token, session, body.jsonObject.getValue("rating").jsonPrimitive.int)
            "POST /subscribers/parental-control/unlock" -> {
                if (body.jsonObject.string("pin") != account.parentalPin) throw StubError(403, "WRONG_PIN")
                parentalControl(token, session, 0)
            }
            "GET /subscribers/products/available" -> JsonArray(account.products.mapNotNull { productJson(it, false) })
            "GET /stb/recorders" -> JsonArray(account.recorders.map { buildJsonObject { put("externalUid", it.externalUid); put("name", it.name) } })
            "GET /subscribers/favourites" -> JsonArray(account.favourites.mapNotNull { productJson(it, false) })
            "POST /subscribers/favourites/toggle" -> {
                val uuid = body.jsonObject.string("uuid")
                if (productJson(uuid, false) == null) throw StubError(404, "RESOURCE_NOT_FOUND")
                val favourite = !account.favourites.remove(uuid)
                if (favourite) account.favourites.add(uuid)
                buildJsonObject { put("favourite", favourite) }
            }
            "POST /payments" -> throw StubError(402, "PAYMENT_NOT_COMPLETED")
            "POST /subscribers/notifications" -> {
                val id = (account.reminders.maxOfOrNull { it.id } ?: 0) + 1
                account.reminders.add(scheduledOf(findProgramme(body.jsonObject.string("productUuid")), id))
                buildJsonObject { put("id", id) }
            }
            "GET /subscribers/notifications" -> JsonArray(account.reminders.map { reminder ->
                val programme = scheduled(reminder)
                buildJsonObject {
                    put("id", reminder.id); put("title", programme.item.title); put("productUuid", programme.uuid)
                    put("parentUuid", programme.channel.uuid); put("since", programme.since.format(API_FORMAT))
                }
            })
            "GET /npvr/recordings" -> JsonArray(account.npvr.map { programmeJson(scheduled(it)) })
            "POST /npvr/recordings" -> JsonObject(emptyMap()).also {
                account.npvr.add(scheduledOf(findProgramme(body.jsonObject.string("programmeUuid"))))
            }
            "GET /player/cookies" -> JsonArray(
                if (query.toParameters()["url"]?.startsWith(baseUrl) == true) listOf(buildJsonObject {
                    put("name", "stream_session"); put("value", token); put("domain", "127.0.0.1")
                }) else emptyList()
            )
            else -> playerRoute(method, path.split("/"), query.toParameters(), body, account)
                ?: removeRoute(method, path.split("/"), account)
                ?: recorderRoute(method, path.split("/"), body, account)
        }
    }

    private fun String?.toParameters() = this?.split("&")?.filter { "=" in it }
        ?.associate { it.substringBefore("=") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8") } ?: emptyMap()

    /**
     * The catalogue, which anyone may read: genres, channels, the EPG, programmes and sections; a
     * season tells the subscriber asking which episodes they have.
     */
    private fun publicRoute(method: String, path: String, parameters: Map<String, String>, account: StubAccount?): JsonElement? {
        if (method != "GET") return null
        val parts = path.split("/")
        return when {
            path == "/genres" -> json.encodeToJsonElement(data.genres)
            path == "/channels" -> JsonArray(data.channels.map { channel ->
                val now = ZonedDateTime.now(ZONE)
                channelJson(channel, programmes(channel, now.minusHours(3), now.plusHours(3)))
            })
            path == "/epg" -> {
                val since = Instant.ofEpochMilli(parameters.getValue("since").toLong()).atZone(ZONE)
                val till = Instant.ofEpochMilli(parameters.getValue("till").toLong()).atZone(ZONE)
                JsonArray(data.channels.filter { parameters["channel"] == null || it.uuid == parameters["channel"] }
                    .map { channelJson(it, programmes(it, since, till)) })
            }
            parts.size == 3 && parts[1] == "programmes" -> programmeJson(findProgramme(parts[2]))
            parts.size == 4 && parts[1] == "programmes" && parts[3] == "details" -> programmeDetailsJson(findProgramme(parts[2]))
            path == "/sections" -> JsonArray(data.sectionGroups.filter { it.label == parameters["label"] }.map {
                buildJsonObject {
                    put("id", it.id); put("name", it.name); put("label", it.label); put("limit", maxOf(it.items.size, 1))
                    put("type", it.type); it.virtualType?.let { type -> put("virtualType", type) }
                }
            })
            parts.size == 4 && parts[1] == "sections" && parts[3] == "products" -> {
                val group = data.sectionGroups.firstOrNull { it.id == parts[2].toInt() } ?: throw StubError(404, "NOT_FOUND")
                val offset = parameters["offset"]?.toInt() ?: 0
                val limit = parameters["limit"]?.toInt() ?: group.items.size
                JsonArray(group.items.map { it to vodOf(it) }.sortedWith(vodOrder(parameters)).map { it.first }
                    .drop(offset).take(limit).mapNotNull { productJson(it, group.nowOnAir) })
            }
            path == "/servers" -> buildJsonObject { put("content", json.encodeToJsonElement(data.servers)) }
            path == "/products" -> JsonArray(data.vods
                .filter { parameters["type"] in listOf("vod", it.subtype) && (parameters["genre"] == null || parameters["genre"] == it.genre.id) }
                .map { it.uuid to it }.sortedWith(vodOrder(parameters))
                .drop(parameters["offset"]?.toInt() ?: 0).take(parameters["limit"]?.toInt() ?: Int.MAX_VALUE)
                .mapNotNull { productJson(it.first, false) })
            path == "/promotions" -> json.encodeToJsonElement(data.promotions.filter { it.productUuid == parameters["productUuid"] })
            parts.size == 4 && parts[1] == "vods" -> vodRoute(parts[2], parts[3], parameters)
            parts.size == 3 && parts[1] == "seasons" -> seasonJson(data.seasons.firstOrNull { it.uuid == parts[2] } ?: throw StubError(404, "NOT_FOUND"), account)
            else -> null
        }
    }

    private fun scheduled(scheduled: StubScheduled): StubProgramme {
        val channel = data.channels.first { it.uuid == scheduled.channel }
        val start = LocalDate.now(ZONE).plusDays(scheduled.inDays).atTime(java.time.LocalTime.parse(scheduled.at)).atZone(ZONE)
        return programmes(channel, start, start.plusSeconds(1)).first()
    }

    private fun scheduledOf(programme: StubProgramme, id: Int = 0) = StubScheduled(id, programme.channel.uuid,
        java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(ZONE), programme.since.toLocalDate()), programme.since.toLocalTime().toString())

    private fun vodOf(uuid: String) = data.vods.firstOrNull { it.uuid == uuid }

    /**
     * The order that the request asks for: by title, year or the time added, up or down.
     */
    private fun vodOrder(parameters: Map<String, String>): Comparator<Pair<String, StubVod?>> {
        val order: Comparator<Pair<String, StubVod?>> = when (parameters["order"]) {
            "TITLE" -> compareBy { it.second?.title }
            "YEAR" -> compareBy { it.second?.year }
            "ADD_TIME" -> compareBy { it.second?.added }
            else -> return Comparator { _, _ -> 0 }
        }
        return if (parameters["direction"] == "DESCENDING") order.reversed() else order
    }

    private fun vodJson(vod: StubVod) = buildJsonObject {
        put("uuid", vod.uuid); put("title", vod.title); put("type", "vod"); put("subtype", vod.subtype); put("images", images(vod.uuid))
        put("metadata", buildJsonObject {
            put("year", vod.year); put("country", vod.country); put("rating", vod.rating); put("summary_long", vod.description)
            put("title", vod.title); put("genres", json.encodeToJsonElement(listOf(vod.genre)))
        })
        put("summary_short", vod.description); put("genre_id", vod.genre.id.toInt()); put("genres", json.encodeToJsonElement(listOf(vod.genre)))
        put("prices", json.encodeToJsonElement(vod.prices))
    }

    private fun vodRoute(uuid: String, what: String, parameters: Map<String, String>): JsonElement {
        data.seasons.flatMap { season -> season.episodes.map { season to it } }.firstOrNull { it.second.uuid == uuid }?.let { (season, episode) ->
            if (what != "episodes-queue") throw StubError(404, "NOT_FOUND")
            val episodes = data.seasons.filter { it.seriesUuid == season.seriesUuid }.sortedBy { it.number }.flatMap { it.episodes }
            val index = episodes.indexOf(episode)
            return buildJsonObject {
                episodes.getOrNull(index - 1)?.let { put("previousEpisodeUuid", it.uuid) }
                episodes.getOrNull(index + 1)?.let { put("nextEpisodeUuid", it.uuid) }
            }
        }
        val vod = vodOf(uuid) ?: throw StubError(404, "VIDEO_NOT_FOUND")
        return when (what) {
            "movie" -> buildJsonObject { put("vod", vodJson(vod)); put("trailerId", "trailer-${vod.uuid}") }
            "series" -> buildJsonObject {
                put("vod", vodJson(vod))
                put("seasons", JsonArray(data.seasons.filter { it.seriesUuid == uuid }.map { season ->
                    buildJsonObject {
                        put("uuid", season.uuid); put("number", season.number); put("title", season.title)
                        put("episodesCount", season.episodes.size); put("year", season.year)
                    }
                }))
            }
            "recommendations" -> JsonArray(data.vods.filter { it.uuid != uuid && it.genre == vod.genre && parameters["type"] in listOf("vod", it.subtype) }
                .mapNotNull { productJson(it.uuid, false) })
            else -> throw StubError(404, "NOT_FOUND")
        }
    }

    private fun seasonJson(season: StubSeason, account: StubAccount?) = buildJsonObject {
        put("uuid", season.uuid); put("order", season.number)
        put("metadata", buildJsonObject { put("year", season.year); put("title", season.title) })
        put("price", json.encodeToJsonElement(season.prices))
        put("episodes", JsonArray(season.episodes.mapIndexed { index, episode ->
            buildJsonObject {
                put("uuid", episode.uuid); put("title", episode.title); put("description", episode.description); put("year", season.year)
                put("order", index + 1); put("seasonOrder", season.number); put("duration", episode.duration)
                put("price", json.encodeToJsonElement(episode.prices)); put("paid", account?.products?.contains(episode.uuid) == true)
            }
        }))
    }

    /**
     * Removes a reminder by its id, or a cloud recording by its programme.
     */
    private fun removeRoute(method: String, parts: List<String>, account: StubAccount): JsonElement? {
        if (method != "POST" || parts.size != 5 || parts[4] != "remove") return null
        val (removed, error) = when (parts[1] + "/" + parts[2]) {
            "subscribers/notifications" -> account.reminders.removeIf { it.id.toString() == parts[3] } to "NOTIFICATION_NOT_FOUND"
            "npvr/recordings" -> account.npvr.removeIf { scheduled(it).uuid == parts[3] } to "RECORDING_NOT_FOUND"
            else -> return null
        }
        if (!removed) throw StubError(404, error)
        return JsonObject(emptyMap())
    }

    /**
     * Video sessions of the products that the subscriber has; their stream lies on this server.
     */
    private fun playerRoute(method: String, parts: List<String>, parameters: Map<String, String>, body: JsonElement, account: StubAccount): JsonElement? {
        if (parts.getOrNull(1) != "player") return null
        if (parts.size == 5 && parts[2] == "sessions" && parts[4] == "stop" && method == "POST") {
            videoSessions.remove(parts[3]) ?: throw StubError(404, "VIDEO_SESSION_NOT_FOUND")
            return JsonObject(emptyMap())
        }
        if (parts.size == 4 && parts[2] == "continue-watching") {
            if (method == "PUT") watchingTimes[parts[3]] = body.jsonObject.getValue("time").jsonPrimitive.int
            return watchingTimes[parts[3]]?.let { time -> buildJsonObject { put("productUuid", parts[3]); put("time", time) } } ?: JsonNull
        }
        if (parts.size != 5) return null
        val (type, uuid, what) = Triple(parts[2], parts[3], parts[4])
        val episode = data.seasons.flatMap { it.episodes }.any { it.uuid == uuid }
        val product = if (type == "vod" || type == "trailer") uuid else data.channels.firstOrNull { it.uuid == uuid }?.uuid
        if (product == null || (productJson(product, false) == null && !episode)) throw StubError(404, "RESOURCE_NOT_FOUND")
        if (what == "session" && method == "POST") {
            if (type != "trailer" && product !in account.products) throw StubError(403, "RESOURCE_NOT_IN_SUBSCRIBER_PRODUCTS")
            val id = UUID.randomUUID().toString()
            videoSessions[id] = product
            return buildJsonObject { put("videoSession", buildJsonObject { put("videoSessionId", id) }) }
        }
        if (videoSessions[parameters["videoSessionId"]] != product) throw StubError(404, "VIDEO_SESSION_NOT_FOUND")
        return when (what) {
            "playlist-url" -> buildJsonObject { put("url", "${baseUrl}streams/$type/$uuid.m3u8") }
            "playlist" -> buildJsonObject {
                val qualities = if (type == "catchup") listOf("HD" to 4_000_000) else listOf("SD" to 1_500_000, "HD" to 4_000_000)
                put("qualities", JsonArray(qualities.map { (title, bitrate) ->
                    buildJsonObject { put("title", title); put("bitrate", bitrate) }
                }))
            }
            else -> throw StubError(404, "NOT_FOUND")
        }
    }

    private fun recorderRoute(method: String, parts: List<String>, body: JsonElement, account: StubAccount): JsonElement {
        if (parts.size < 5 || parts[1] != "stb" || parts[2] != "recorders" || parts[4] != "recordings") throw StubError(404, "NOT_FOUND")
        val recorder = account.recorders.firstOrNull { it.externalUid == parts[3] } ?: throw StubError(404, "RECORDER_NOT_FOUND")
        if (method == "GET" && parts.size == 5) return JsonArray(recorder.recordings.map { recording ->
            buildJsonObject { put("id", recording.id); put("programmeUuid", recording.programmeUuid); put("title", recording.title); put("status", recording.status) }
        })
        if (method != "POST") throw StubError(404, "NOT_FOUND")
        if (body.jsonObject.string("pin") != recorder.pin) throw StubError(403, "WRONG_PIN")
        if (parts.size == 5) {
            val programme = findProgramme(body.jsonObject.string("programmeUuid"))
            if (programme.till.isBefore(ZonedDateTime.now(ZONE))) throw StubError(409, "PROGRAMME_ENDED")
            val id = (account.recorders.flatMap { it.recordings }.maxOfOrNull { it.id } ?: 0) + 1
            recorder.recordings.add(StubRecording(id, programme.uuid, programme.item.title, "PLANNED"))
            return JsonObject(emptyMap())
        }
        if (parts.size == 7 && parts[6] == "remove") {
            recorder.recordings.removeIf { it.id.toString() == parts[5] }.takeIf { it } ?: throw StubError(404, "RECORDING_NOT_FOUND")
            return JsonObject(emptyMap())
        }
        throw StubError(404, "NOT_FOUND")
    }

    /**
     * Each channel airs its schedule in a loop from midnight, every day.
     */
    private fun programmes(channel: StubChannel, since: ZonedDateTime, till: ZonedDateTime): List<StubProgramme> {
        val result = mutableListOf<StubProgramme>()
        var day = since.toLocalDate().minusDays(1)
        while (!day.isAfter(till.toLocalDate())) {
            var start = day.atStartOfDay(ZONE)
            val end = day.plusDays(1).atStartOfDay(ZONE)
            var index = 0
            while (start.isBefore(end)) {
                val item = channel.schedule[index++ % channel.schedule.size]
                val stop = minOf(start.plusMinutes(item.minutes.toLong()), end)
                if (stop.isAfter(since) && start.isBefore(till)) result.add(StubProgramme(channel, item, start, stop))
                start = stop
            }
            day = day.plusDays(1)
        }
        return result
    }

    private fun findProgramme(uuid: String): StubProgramme {
        val channel = data.channels.firstOrNull { uuid.startsWith(it.uuid + "-") } ?: throw StubError(404, "PROGRAM_NOT_FOUND")
        val start = runCatching { LocalDateTime.parse(uuid.removePrefix(channel.uuid + "-"), UUID_FORMAT).atZone(ZONE) }
            .getOrElse { throw StubError(404, "PROGRAM_NOT_FOUND") }
        return programmes(channel, start, start.plusMinutes(1)).firstOrNull { it.uuid == uuid } ?: throw StubError(404, "PROGRAM_NOT_FOUND")
    }

    private fun images(uuid: String) = buildJsonObject {
        put("logo", JsonArray(listOf(buildJsonObject { put("url", "${baseUrl}images/$uuid.png") })))
    }

    private fun channelJson(channel: StubChannel, programmes: List<StubProgramme>) = buildJsonObject {
        put("uuid", channel.uuid); put("title", channel.title); put("rank", channel.rank)
        put("genres", json.encodeToJsonElement(channel.genres)); put("images", images(channel.uuid))
        put("context", buildJsonObject {
            put("subscriberLocalLimited", channel.subscriberLocalLimited); put("deepLink", "vectra://channel/${channel.uuid}")
            put("npvrActive", channel.npvrActive)
        })
        put("available_in", json.encodeToJsonElement(channel.availableIn))
        put("epgProgrammes", JsonArray(programmes.map { programmeJson(it) }))
    }

    private fun programmeJson(programme: StubProgramme) = buildJsonObject {
        put("uuid", programme.uuid); put("title", programme.item.title); put("channel_uuid", programme.channel.uuid)
        put("since", programme.since.format(API_FORMAT)); put("till", programme.till.format(API_FORMAT))
        put("description", programme.item.description); put("category", programme.item.category)
        put("rating", programme.item.rating); put("pcRating", programme.item.rating); put("catchup", true)
    }

    private fun programmeDetailsJson(programme: StubProgramme) = buildJsonObject {
        programmeJson(programme).forEach { (key, value) -> if (key != "description") put(key, value) }
        put("description_long", programme.item.description)
        put("images", images(programme.uuid))
        put("emissions", JsonArray(programmes(programme.channel, programme.till, programme.till.plusDays(3))
            .filter { it.item == programme.item }.take(3).map { programmeJson(it) }))
    }

    /**
     * A catalogue item as a product; in an EPG section a channel stands for what it airs now.
     */
    private fun productJson(uuid: String, nowOnAir: Boolean): JsonElement? {
        data.channels.firstOrNull { it.uuid == uuid }?.let { channel ->
            if (!nowOnAir) return buildJsonObject {
                put("uuid", channel.uuid); put("title", channel.title); put("type", "channel")
                put("genres", json.encodeToJsonElement(channel.genres)); put("images", images(channel.uuid))
                put("available_in", json.encodeToJsonElement(channel.availableIn))
                put("context", buildJsonObject { put("subscriberLocalLimited", channel.subscriberLocalLimited); put("deepLink", "vectra://channel/${channel.uuid}") })
            }
            val now = ZonedDateTime.now(ZONE)
            return programmes(channel, now, now.plusSeconds(1)).firstOrNull()?.let { programmeProductJson(it) }
        }
        runCatching { findProgramme(uuid) }.getOrNull()?.let { return programmeProductJson(it) }
        vodOf(uuid)?.let { vod ->
            return buildJsonObject {
                put("uuid", vod.uuid); put("title", vod.title); put("type", "vod"); put("subtype", vod.subtype)
                put("description", vod.description); put("short_desc", vod.description); put("year", vod.year); put("country", vod.country)
                put("rating", vod.rating); put("genres", json.encodeToJsonElement(listOf(vod.genre)))
                put("prices", json.encodeToJsonElement(vod.prices)); put("images", images(vod.uuid))
            }
        }
        data.banners.firstOrNull { it.uuid == uuid }?.let { banner ->
            return buildJsonObject {
                put("uuid", banner.uuid); put("title", banner.title); put("type", "banner"); put("images", images(banner.uuid))
                put("context", buildJsonObject { put("mobileUrl", banner.linkUrl) })
            }
        }
        return null
    }

    private fun programmeProductJson(programme: StubProgramme) = buildJsonObject {
        put("uuid", programme.uuid); put("title", programme.item.title); put("type", "program")
        put("parent_uuid", programme.channel.uuid); put("short_desc", programme.item.description); put("category", programme.item.category)
        put("rating", programme.item.rating); put("images", images(programme.uuid))
        put("context", buildJsonObject {
            put("since", programme.since.format(API_FORMAT)); put("till", programme.till.format(API_FORMAT))
            put("deepLink", "vectra://channel/${programme.channel.uuid}")
        })
    }

    private fun logIn(body: JsonObject, system: String?): JsonElement {
        val account = data.accounts.firstOrNull { it.login == body.string("login") && it.password == body.string("password") }
            ?: throw StubError(401, "AUTHENTICATION_FAILED")
        return loginResponse(account, body, system)
    }

    private fun autoLogIn(body: JsonObject, kind: String): JsonElement {
        val box = data.boxes.firstOrNull { it.kind == kind && it.serialNumber == body.string("serialNumber") && it.accessKey == body.string("accessKey") }
            ?: throw StubError(401, "AUTHENTICATION_FAILED")
        return loginResponse(data.accounts.first { it.login == box.login }, body, kind)
    }

    /**
     * A known device, or a new one while the account has room, logs in; past the limit the answer
     * is an error that still carries a token, with which the caller may replace a device.
     */
    private fun loginResponse(account: StubAccount, body: JsonObject, system: String?): JsonElement {
        val uid = body.string("uid")
        val known = account.devices.firstOrNull { it.uid == uid }
        val device = known ?: StubDevice(uid, body.string("agent"), body.string("os"), body.string("agent"))
        val atLimit = known == null && account.devices.count { it.active } >= account.deviceLimit
        if (known == null && !atLimit) account.devices.add(device)
        device.lastLoggedAt = ZonedDateTime.now(ZONE).format(API_FORMAT)
        val response = buildJsonObject {
            put("token", newSession(account, device)); put("id", account.id); put("login", account.login)
            system?.let { put("system", it) }
            put("parentalControlEnabled", account.rating > 0); put("hideUnavailable", account.hideUnavailable)
            put("status", buildJsonObject {
                put("missingAgreements", false); put("deviceExists", known != null)
                put("limits", json.encodeToJsonElement(if (atLimit) listOf(mapOf("name" to "SUBSCRIBER_DEVICES_ASSIGNED_LIMIT",
                    "message" to "Maksymalna liczba urządzeń przypisanych do konta została wykorzystana.")) else emptyList()))
            })
        }
        if (atLimit) throw StubError(403, "SUBSCRIBER_ASSIGNED_DEVICES_LIMIT_EXCEEDED", response)
        return response
    }

    private fun changePin(body: JsonObject, current: String, set: (String) -> Unit): JsonElement {
        if (body.string("oldPin") != current) throw StubError(403, "WRONG_PIN")
        set(body.string("newPin"))
        return JsonObject(emptyMap())
    }

    private fun parentalControl(token: String, session: Session, rating: Int): JsonElement {
        session.account.rating = rating
        sessions.remove(token)
        return buildJsonObject { put("token", newSession(session.account, session.device)); put("rating", rating) }
    }

    private fun newSession(account: StubAccount, device: StubDevice) =
        UUID.randomUUID().toString().also { sessions[it] = Session(account, device) }

    private fun JsonObject.string(key: String) = get(key)?.jsonPrimitive?.content ?: ""

    companion object {
        fun start(port: Int = 0, dataFile: File = File("stubs/backend/data.json")) =
            BackendStub(Json { ignoreUnknownKeys = true }.decodeFromString(StubData.serializer(), dataFile.readText()), port)

        @JvmStatic
        fun main(args: Array<String>) {
            val stub = start(args.firstOrNull()?.toInt() ?: 8080)
            println("Backend stand-in on ${stub.baseUrl}")
        }
    }
}
