/*
 * Groups the tracking package's compile-time constants in an interface's companion object, so
 * callers read them as TrackerConstants.NAME without an instance: limits, separator strings,
 * endpoint names, retry settings, a version tag, an undefined-number sentinel, a boolean flag and
 * field key strings.
 */
package co.dalmelor.player.tracking

interface TrackerConstants {
    companion object {
        /**
         * Each const value is inlined into every use site at compile time, so a change here
         * applies only to code recompiled against it.
         */
        const val MAX_EVENTS_PAYLOAD_LENGTH = 1024
        const val FIELD_SEPARATOR = ","
        /**
         * Differs from FIELD_SEPARATOR, so the two delimiters stay distinguishable.
         */
        const val EVENT_SEPARATOR = ";"
        const val INIT_ENDPOINT_URL = "init.gif"
        const val EVENTS_ENDPOINT_URL = "events.gif"
        const val MAX_ATTEMPTS = 5
        const val DELAY_BETWEEN_ATTEMPTS = 6
        const val TRACKDB_VERSION = "V1"
        const val SESSION_ID_MAX_LENGTH = 32

        // numerical value to be used if variable is not defined
        const val UNDEFINED = -1L

        const val SEND_EMPTY_EVENTS = false

        // field descriptors
        const val AGENT = "agent"
        const val AGENT_VERSION = "agentVersion"
        const val CUSTOMER_ID = "customerId"
        const val DEVICE_ID = "deviceId"
        const val DURATION = "duration"
        const val EVENTS = "events"
        const val MAKER = "maker"
        const val MIME_TYPE = "mimeType"
        const val OS = "os"
        const val OS_VERSION = "osVersion"
        const val PLATFORM = "platform"
        const val PLAYER_VERSION = "playerVersion"
        const val PRODUCT_ID = "productId"
        const val REFERRER = "referrer"
        const val RENDERER_TYPE = "rendererType"
        const val SESSION_DURATION = "sessionDuration"
        const val SESSION_ID = "sessionId"
        const val SUBSCRIBER_ID = "subscriberId"
        const val TERMINAL = "terminal"
        const val URL = "url"
        const val VERSION = "version"
    }
}
