package co.dalmelor.ott.service.moreOptions.cache

/**
 * Where the more-options menu opens.
 */
enum class ProgrammeMoreOptionsSource {
    LIST,
    DETAILS,
    EPG_FOR_CHANNEL,
    TV
}
