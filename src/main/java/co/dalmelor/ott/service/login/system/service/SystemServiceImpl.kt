/*
 * Writes the login response's system value to shared preferences with apply, so the write to disk
 * is asynchronous.
 */
package co.dalmelor.ott.service.login.system.service

import android.content.SharedPreferences
import co.dalmelor.ott.di.PreferencesConstants
import co.dalmelor.ott.service.login.model.loginResponse.LoginResponse

class SystemServiceImpl(private val preferences: SharedPreferences) : SystemService {

    override fun setSystem(response: LoginResponse) {
        // A null system passed to putString removes the key instead of storing a value.
        preferences.edit().putString(PreferencesConstants.SYSTEM, response.system).apply()
    }
}
