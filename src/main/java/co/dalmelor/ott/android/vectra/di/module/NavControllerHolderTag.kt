package co.dalmelor.ott.android.vectra.di.module

/**
 * Tags of the NavControllerHolder bindings, one for each screen that navigates.
 */
enum class NavControllerHolderTag {
    CHANNEL_DETAILS,
    CHANNEL_DETAILS_INFO,
    PROGRAMME_DETAILS,
    MORE_OPTIONS,
    RECORDINGS,
    MAIN,
    TV
}
