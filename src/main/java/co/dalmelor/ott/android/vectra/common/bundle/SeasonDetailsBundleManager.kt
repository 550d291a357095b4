/*
 * Stores a season UUID in a Bundle and reads it back, returning the NULL_SEASON_UUID placeholder
 * when the bundle, the key or the stored value is null.
 */
package co.dalmelor.ott.android.vectra.common.bundle

import android.os.Bundle
import androidx.core.os.bundleOf

interface SeasonDetailsBundleManager {
    fun createBundle(seasonUUID: String?): Bundle = bundleOf(
        SEASON to seasonUUID
    )

    fun readSeasonUuidFromBundle(bundle: Bundle?): String {
        return bundle?.getString(SEASON) ?: NULL_SEASON_UUID
    }

    companion object {
        private const val SEASON = "SEASON_UUID"
        private const val NULL_SEASON_UUID = "NULL_SEASON_UUID"
    }
}
