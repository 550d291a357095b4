/*
 * Puts an STB external UID into a dialog Bundle and reads it back, falling back to a fixed
 * placeholder string when the bundle or the key is missing.
 */
package co.dalmelor.ott.android.vectra.common.bundle

import android.os.Bundle
import androidx.core.os.bundleOf

interface StbPinDialogBundleManager {

    fun createBundle(stbExternalUid: String): Bundle = bundleOf(
        STB_EXTERNAL_UID to stbExternalUid
    )

    fun getStbExternalUidFromBundle(bundle: Bundle?): String {
        return bundle?.getString(STB_EXTERNAL_UID) ?: STB_EXTERNAL_UID_DEFAULT_VALUE
    }

    companion object {
        private const val STB_EXTERNAL_UID = "stb_external_uid"
        private const val STB_EXTERNAL_UID_DEFAULT_VALUE = "no_stb_external_uid_found"
    }
}
