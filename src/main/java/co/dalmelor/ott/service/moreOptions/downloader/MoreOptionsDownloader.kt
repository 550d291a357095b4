/*
 * Declares one suspend call that returns the more-options tiles for a programme on a channel as a
 * set, so duplicate tiles collapse into one.
 */
package co.dalmelor.ott.service.moreOptions.downloader

import co.dalmelor.ott.interactor.moreOptions.RecordingIdWithRecordingDevice
import co.dalmelor.ott.service.moreOptions.cache.ProgrammeMoreOptionsSource
import co.dalmelor.ott.vectra.usecase.moreOptions.base.model.MoreOptionTile

interface MoreOptionsDownloader {
    /**
     * All three lookup arguments and the values handed to both callbacks are nullable.
     */
    suspend fun getMoreOptionTilesForProgrammeId(
        programmeUuid: String?,
        channelUuid: String?,
        source: ProgrammeMoreOptionsSource?,
        setReminderIdAction: (Int?) -> Unit,
        addRecorderAction: (RecordingIdWithRecordingDevice?) -> Unit
    ): Set<MoreOptionTile>
}
