/*
 * Fills DeviceInfo with a uuid kept across runs and the device's OS version, maker and model. It
 * then builds one Kodein container from seven modules and stores it in KodeinProvider, where the
 * rest of the app resolves its objects.
 */
package co.dalmelor.ott.android.vectra.app

import android.app.Application
import android.content.Context
import android.os.Build
import co.dalmelor.ott.android.vectra.di.module.accountModule
import co.dalmelor.ott.android.vectra.di.module.appModule
import co.dalmelor.ott.android.vectra.di.module.epgModule
import co.dalmelor.ott.android.vectra.di.module.interactorModule
import co.dalmelor.ott.android.vectra.di.module.phoneScreensModule
import co.dalmelor.ott.android.vectra.di.module.tvScreensModule
import co.dalmelor.ott.android.vectra.di.module.screensModule
import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.di.PreferencesConstants
import co.dalmelor.ott.service.api.DeviceInfo
import org.kodein.di.Kodein

class VectraApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Runs first, so DeviceInfo is filled before any binding of the container can be created.
        initDeviceInfo()
        // By default Kodein rejects a second binding of the same type and tag, so each binding
        // must live in only one of these modules.
        KodeinProvider.kodein = Kodein {
            import(appModule())
            import(accountModule(this@VectraApplication))
            import(epgModule())
            import(interactorModule())
            import(screensModule())
            import(phoneScreensModule())
            import(tvScreensModule())
        }
    }

    /**
     * The device's uuid is made once and kept, so the API sees the same device after a restart.
     */
    private fun initDeviceInfo() {
        val preferences = getSharedPreferences(PreferencesConstants.DEVICES_PREFERENCES, Context.MODE_PRIVATE)
        // On first run no uuid is stored, so the one DeviceInfo already holds is saved with apply,
        // which writes in the background; later runs read that stored value back.
        DeviceInfo.uuid = preferences.getString(PreferencesConstants.DEVICE_UUID, null)
            ?: DeviceInfo.uuid.also { preferences.edit().putString(PreferencesConstants.DEVICE_UUID, it).apply() }
        // Build fields can be null, so each falls back to an empty string.
        DeviceInfo.osVersion = Build.VERSION.RELEASE ?: ""
        DeviceInfo.maker = Build.MANUFACTURER ?: ""
        DeviceInfo.agent = Build.MODEL ?: ""
    }
}
