package co.dalmelor.ott.service.account

import android.content.SharedPreferences
import co.dalmelor.ott.di.PreferencesConstants
import co.dalmelor.ott.service.api.client.api.ApiClientService

/**
 * Whether the subscriber is at home, where subscriber-local channels play; the API's user details
 * tell it anew on reload.
 */
class SubscriberLocalActiveServiceImpl(
    private val preferences: SharedPreferences,
    private val apiClientService: ApiClientService
) : SubscriberLocalActiveService {

    override fun setInitialSubscriberLocalActive(value: Boolean) {
        preferences.edit().putBoolean(PreferencesConstants.SUBSCRIBER_LOCAL_ACTIVE, value).apply()
    }

    override suspend fun isSubscriberLocalActive() =
        preferences.getBoolean(PreferencesConstants.SUBSCRIBER_LOCAL_ACTIVE, false)

    override suspend fun reloadSubscriberLocalActive() {
        setInitialSubscriberLocalActive(apiClientService.getUserDetails().getOrThrow().subscriberLocalActive)
    }
}
