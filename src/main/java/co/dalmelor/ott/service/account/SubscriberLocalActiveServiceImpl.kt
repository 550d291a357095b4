package co.dalmelor.ott.service.account

import android.content.SharedPreferences
import co.dalmelor.ott.di.PreferencesConstants

class SubscriberLocalActiveServiceImpl(private val preferences: SharedPreferences) : SubscriberLocalActiveService {

    override fun setInitialSubscriberLocalActive(value: Boolean) {
        preferences.edit().putBoolean(PreferencesConstants.SUBSCRIBER_LOCAL_ACTIVE, value).apply()
    }

    override suspend fun isSuscriberLocalActive() =
        preferences.getBoolean(PreferencesConstants.SUBSCRIBER_LOCAL_ACTIVE, false)
}
