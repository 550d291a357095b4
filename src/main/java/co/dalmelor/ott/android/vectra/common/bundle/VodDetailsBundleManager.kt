/*
 * Stores one VOD uuid in a Bundle; reading a missing bundle or key gives an empty string.
 */
package co.dalmelor.ott.android.vectra.common.bundle

import android.os.Bundle
import androidx.core.os.bundleOf

interface VodDetailsBundleManager {

    fun createBundleForVod(vodUuid: String): Bundle = bundleOf(VOD_UUID to vodUuid)

    fun readVodUuidFromBundle(bundle: Bundle?): String = bundle?.getString(VOD_UUID).orEmpty()

    companion object {
        private const val VOD_UUID = "VOD_UUID"
    }
}
