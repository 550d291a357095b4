/*
 * Holds string keys for stored preferences: one name for a preferences group, then entry keys,
 * each equal to its constant name.
 */
package co.dalmelor.ott.di

object PreferencesConstants {
    const val DEVICES_PREFERENCES = "DEVICES"

    const val TOKEN = "TOKEN"
    const val RATING = "RATING"
    const val SYSTEM = "SYSTEM"
    const val SUBSCRIBER_LOCAL_ACTIVE = "SUBSCRIBER_LOCAL_ACTIVE"
    const val HIDE_UNAVAILABLE = "HIDE_UNAVAILABLE"
    const val DEVICE_UUID = "DEVICE_UUID"
    const val TUTORIAL_SHOWN = "TUTORIAL_SHOWN"
}
