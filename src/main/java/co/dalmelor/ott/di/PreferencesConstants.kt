package co.dalmelor.ott.di

/**
 * Lookups see only the "DEVICES" value, so renaming the constant keeps them working.
 */
object PreferencesConstants {
    const val DEVICES_PREFERENCES = "DEVICES"
}
