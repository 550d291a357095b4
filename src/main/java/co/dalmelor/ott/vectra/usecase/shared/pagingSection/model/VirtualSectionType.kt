/*
 * Kinds of virtual section, each constant naming the content that the section gathers.
 */
package co.dalmelor.ott.vectra.usecase.shared.pagingSection.model

enum class VirtualSectionType {
    FAVOURITE_CHANNELS,
    FAVOURITE_MOVIES,
    FAVOURITE_SERIES,
    PLATFORM_APPS,
    PLATFORM_GAMES,
    PLATFORM_GOOGLE_APPS,
    RECORDINGS,
    AVAILABLE_VODS,
    AVAILABLE_AND_FAVOURITE_VODS
}
