package co.dalmelor.ott.android.vectra.common.bundle

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import co.dalmelor.ott.android.vectra.common.util.extension.getNullableString

interface PlayerBundleManager {

    /**
     * Function for creating fragment with bundle with params.
     * Params with null values are not put into the bundle.
     *
     * @param channelUuid - Uuid of the channel that player will be opened with
     * @param programmeUuid - Uuid of the programme, can be null
     */
    fun <T : Fragment> createPlayerFragmentWithBundle(
        channelUuid: String?,
        programmeUuid: String?,
        fragmentCreator: () -> T
    ): T {
        // Null params are left out so that an absent key, not a null value, marks them missing,
        // and the readers' defaults apply.
        return fragmentCreator().apply {
            arguments = bundleOf(*listOf<Pair<String, String?>>(
                CHANNEL_UUID to channelUuid,
                PROGRAMME_UUID to programmeUuid
            ).filter { it.second != null }.toTypedArray())
        }
    }

    /**
     * Gives "null_id" when the channel key is missing or null and "null_bundle" when the bundle
     * itself is null, so the two cases stay distinguishable.
     */
    fun readChannelUuidFromBundle(bundle: Bundle?): String {
        return bundle?.getString(CHANNEL_UUID, DEFAULT_ID_VALUE_WHEN_PASSED_ID_IS_NULL)
            ?: DEFAULT_ID_VALUE_WHEN_BUNDLE_IS_NULL
    }

    fun readNullableProgrammeUuidFromBundle(bundle: Bundle?): String? {
        return bundle?.getNullableString(PROGRAMME_UUID)
    }

    companion object {
        private const val CHANNEL_UUID = "channel_uuid"
        private const val PROGRAMME_UUID = "programme_uuid"
        private const val DEFAULT_ID_VALUE_WHEN_PASSED_ID_IS_NULL = "null_id"
        private const val DEFAULT_ID_VALUE_WHEN_BUNDLE_IS_NULL = "null_bundle"
    }
}
