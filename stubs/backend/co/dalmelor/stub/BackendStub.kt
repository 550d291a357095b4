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
import java.util.UUID

@Serializable
data class StubDevice(val uid: String, var name: String, val platform: String = "ANDROID", val agent: String = "", var active: Boolean = true)

@Serializable
data class StubAccount(
    val id: Int, val login: String, val password: String, val deviceLimit: Int,
    var parentalPin: String, var paymentPin: String, var rating: Int,
    var hideUnavailable: Boolean, val subscriberLocalActive: Boolean, val devices: MutableList<StubDevice>
)

@Serializable
data class StubBox(val serialNumber: String, val accessKey: String, val kind: String, val login: String)

@Serializable
data class StubData(val accounts: List<StubAccount>, val boxes: List<StubBox>)

private class StubError(val status: Int, val code: String, val extra: JsonObject = JsonObject(emptyMap())) : Exception(code)

private class Session(val account: StubAccount, val device: StubDevice)

class BackendStub private constructor(private val data: StubData, port: Int) {

    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
    private val sessions = mutableMapOf<String, Session>()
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
            else -> throw StubError(404, "NOT_FOUND")
        }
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
