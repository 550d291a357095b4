package co.dalmelor.ott.service.login.sessionService

import android.content.SharedPreferences
import co.dalmelor.ott.di.PreferencesConstants
import kotlinx.serialization.Serializable

/**
 * Keeps the session token and the parental rating. A new login's token is used at once but is
 * saved for the next start only when the login process completes; a changed token of a completed
 * session is saved at once.
 */
class AuthenticationSaverImpl(private val preferences: SharedPreferences) : SessionService {

    @Serializable
    data class AuthenticationImpl(override val token: String) : Authentication

    override var token: String? = preferences.getString(PreferencesConstants.TOKEN, null)
        private set

    override var rating: Int?
        get() = preferences.getInt(PreferencesConstants.RATING, -1).takeIf { it >= 0 }
        set(value) = preferences.edit().putInt(PreferencesConstants.RATING, value ?: -1).apply()

    override fun hasToken() = token != null

    override fun setAuthentication(authentication: Authentication) {
        token = authentication.token
    }

    override fun changeAuthentication(authentication: Authentication) {
        val saved = preferences.contains(PreferencesConstants.TOKEN)
        token = authentication.token
        if (saved) completeLogInProcess()
    }

    override fun completeLogInProcess() {
        preferences.edit().putString(PreferencesConstants.TOKEN, token).apply()
    }

    override fun clearSession() {
        token = null
        preferences.edit().remove(PreferencesConstants.TOKEN).remove(PreferencesConstants.RATING).apply()
    }
}
