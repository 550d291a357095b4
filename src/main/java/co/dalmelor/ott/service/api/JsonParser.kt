package co.dalmelor.ott.service.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class JsonParser {

    companion object {
        val json = Json {
            ignoreUnknownKeys = true
            explicitNulls = false
            coerceInputValues = true
        }
    }

    fun <T> parse(json: String, serializer: KSerializer<T>): Result<T> =
        runCatching { JsonParser.json.decodeFromString(serializer, json) }
}
