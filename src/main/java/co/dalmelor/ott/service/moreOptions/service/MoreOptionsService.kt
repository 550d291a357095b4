/*
 * Declares the entry point that fetches more-options tiles for a programme, plus a way to drop
 * cached tiles for one programme id.
 */
package co.dalmelor.ott.service.moreOptions.service

import co.dalmelor.ott.interactor.moreOptions.RecordingIdWithRecordingDevice
import co.dalmelor.ott.service.moreOptions.cache.ProgrammeMoreOptionsSource
import co.dalmelor.ott.vectra.usecase.moreOptions.base.model.MoreOptionTile

interface MoreOptionsService {
    suspend fun getMoreOptionTiles(
        programmeUuid: String?,
        channelUuid: String?,
        source: ProgrammeMoreOptionsSource?,
        setReminderIdAction: (Int?) -> Unit,
        addRecorderAction: (RecordingIdWithRecordingDevice?) -> Unit
    ): Set<MoreOptionTile>

    /**
     * Takes a non-null id, unlike getMoreOptionTiles, so callers need a resolved programme id.
     */
    fun clearMoreOptionTilesCache(programmeUuid: String)
}
