/*
 * Registers the API client, the account, session, system and subscriber services, the app's shared
 * preferences file and the base URL. Everything except the base URL is a singleton, made on first
 * use.
 */
package co.dalmelor.ott.android.vectra.di.module

import android.content.Context
import android.content.SharedPreferences
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.di.KodeinTags
import co.dalmelor.ott.di.PreferencesConstants
import co.dalmelor.ott.repository.account.unavaliable.HideUnavailableFlagRepository
import co.dalmelor.ott.repository.account.unavaliable.HideUnavailableFlagRepositoryImpl
import co.dalmelor.ott.service.account.SubscriberLocalActiveService
import co.dalmelor.ott.service.account.SubscriberLocalActiveServiceImpl
import co.dalmelor.ott.service.api.client.api.ApiClientService
import co.dalmelor.ott.service.api.client.api.ApiClientServiceImpl
import co.dalmelor.ott.service.login.AccountService
import co.dalmelor.ott.service.login.AccountServiceImpl
import co.dalmelor.ott.service.login.model.LoginParamsBuilder
import co.dalmelor.ott.service.login.sessionService.AuthenticationSaverImpl
import co.dalmelor.ott.service.login.sessionService.SessionService
import co.dalmelor.ott.service.login.system.service.SystemService
import co.dalmelor.ott.service.login.system.service.SystemServiceImpl
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * The API client, the session and the account. The base URL is the system property
 * vectra.baseUrl when it is set, else the base_url setting.
 */
fun accountModule(context: Context) = Kodein.Module("account") {
    // The same preferences file that the Application uses for the device uuid; any untagged
    // SharedPreferences lookup gets it.
    bind<SharedPreferences>() with singleton {
        context.getSharedPreferences(PreferencesConstants.DEVICES_PREFERENCES, Context.MODE_PRIVATE)
    }
    // A provider, so the property and the resource are read again on each lookup; if the property
    // is unset, getProperty returns null and the base_url resource is used.
    bind<String>(tag = KodeinTags.BASE_URL_TAG) with provider {
        System.getProperty("vectra.baseUrl") ?: context.getString(R.string.base_url)
    }
    bind<SessionService>() with singleton { AuthenticationSaverImpl(instance()) }
    // Both arguments are lambdas: the base URL is resolved from the container and the token is
    // read from the session each time the client calls them, not fixed when the client is built.
    bind<ApiClientService>() with singleton {
        val kodein = dkodein
        val sessionService: SessionService = instance()
        ApiClientServiceImpl({ kodein.instance(tag = KodeinTags.BASE_URL_TAG) }, { sessionService.token })
    }
    bind<HideUnavailableFlagRepository>() with singleton { HideUnavailableFlagRepositoryImpl(instance()) }
    bind<SubscriberLocalActiveService>() with singleton { SubscriberLocalActiveServiceImpl(instance(), instance()) }
    bind<SystemService>() with singleton { SystemServiceImpl(instance()) }
    bind<AccountService>() with singleton {
        // LoginParamsBuilder is made here rather than taken from the container.
        AccountServiceImpl(instance(), instance(), LoginParamsBuilder(), instance(), instance(), instance())
    }
}
