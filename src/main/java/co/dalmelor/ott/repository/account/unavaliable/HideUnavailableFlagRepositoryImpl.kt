/*
 * Keeps the hide-unavailable flag in SharedPreferences under the HIDE_UNAVAILABLE key.
 */
package co.dalmelor.ott.repository.account.unavaliable

import android.content.SharedPreferences
import co.dalmelor.ott.di.PreferencesConstants

class HideUnavailableFlagRepositoryImpl(private val preferences: SharedPreferences) : HideUnavailableFlagRepository {

    /**
     * Reads false until a value has been stored.
     */
    override fun shouldHideUnavailable() = preferences.getBoolean(PreferencesConstants.HIDE_UNAVAILABLE, false)

    override fun setShouldHideUnavailable(value: Boolean) {
        // apply writes to disk in the background, but the stored value changes in memory at once.
        preferences.edit().putBoolean(PreferencesConstants.HIDE_UNAVAILABLE, value).apply()
    }
}
