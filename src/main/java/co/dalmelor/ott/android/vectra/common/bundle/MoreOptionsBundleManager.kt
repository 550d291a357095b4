/*
 * Packs a channel uuid and a programme uuid into a Bundle and reads them back as strings; a
 * missing bundle or key reads as an empty string, not null.
 */
package co.dalmelor.ott.android.vectra.common.bundle

import android.os.Bundle
import androidx.core.os.bundleOf

interface MoreOptionsBundleManager {

    fun createBundle(channelUuid: String, programmeUuid: String): Bundle = bundleOf(
        CHANNEL_UUID to channelUuid,
        PROGRAMME_UUID to programmeUuid
    )

    fun readProgrammeUuidFromBundle(bundle: Bundle?): String = bundle?.getString(PROGRAMME_UUID) ?: ""

    fun readChannelUuidFromBundle(bundle: Bundle?): String = bundle?.getString(CHANNEL_UUID) ?: ""

    companion object {
        private const val CHANNEL_UUID = "channel_uuid"
        private const val PROGRAMME_UUID = "programme_uuid"
    }
}
