/*
 * Holds fixed values for dependency setup: the supported API version split into major and minor
 * parts, cache size limits, and refresh, reminder and timing periods. Each unit is carried in the
 * constant's name.
 */
package co.dalmelor.ott.di

object KodeinConstants {

    const val SUPPORTED_API_VERSION_MAJOR = 4
    const val SUPPORTED_API_VERSION_MINOR = 0

    const val CLIENT_ZONE_URL_ADDRESS = "https://client-zone.example"

    const val REFRESH_CONTENT_IN_MINUTES = 30
    const val REMIND_MINUTES_BEFORE = 5

    const val MAX_RECORDINGS_CACHE_SIZE = 1000
    const val MAX_CHANNELS_CACHE_SIZE = 500
    const val MAX_GENRES_CACHE_SIZE = 15
    const val MAX_PROGRAMMES_CACHE_SIZE = 5
    const val MAX_FAVOURITES_CACHE_SIZE = 500
    /**
     * Unlike the other cache limits this is a Long and names no unit.
     */
    const val CHANNEL_CACHE_DOWNLOAD_THROTTLE = 5L

    const val EPG_TIME_SEGMENT_LENGTH_IN_MINUTES = 30
    const val EPG_TIME_SEGMENT_CHECK_INTERVAL_IN_MILLISECONDS = 30_000L
    const val IN_MEMORY_PROMOTION_CACHE_VALIDITY_IN_MINUTES = 10
    /**
     * Held as a Double, while the other timings are Int or Long.
     */
    const val PLAYER_CONTROLS_TIMEOUT_IN_SECONDS = 5.0
    const val PROGRESS_UPDATE_INTERVAL_IN_MILLISECONDS = 28_000L
    const val CHANNEL_DETAILS_REFRESH_TIME_IN_MILLISECONDS = 5_000L
    const val SECTIONS_UPDATE_INTERVAL_IN_MILLISECONDS = 30_000L
}
