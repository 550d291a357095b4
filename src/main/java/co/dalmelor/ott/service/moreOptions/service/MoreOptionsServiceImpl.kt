/*
 * Serves more-options tiles through MoreOptionsCache, passing the download as the lambda to
 * getOrAddMoreOptionTilesForProgrammeId. That lambda asks MoreOptionsDownloader for the tiles and
 * wraps them with the programme id and source into a ProgrammeMoreOptions entry.
 * clearMoreOptionTilesCache removes the entry for one id.
 */
package co.dalmelor.ott.service.moreOptions.service

import co.dalmelor.ott.interactor.moreOptions.RecordingIdWithRecordingDevice
import co.dalmelor.ott.service.moreOptions.cache.MoreOptionsCache
import co.dalmelor.ott.service.moreOptions.cache.ProgrammeMoreOptions
import co.dalmelor.ott.service.moreOptions.cache.ProgrammeMoreOptionsSource
import co.dalmelor.ott.service.moreOptions.downloader.MoreOptionsDownloader
import co.dalmelor.ott.vectra.usecase.moreOptions.base.model.MoreOptionTile

class MoreOptionsServiceImpl(
    private val downloader: MoreOptionsDownloader,
    private val cache: MoreOptionsCache
) :
    MoreOptionsService {
    override suspend fun getMoreOptionTiles(
        programmeUuid: String?,
        channelUuid: String?,
        source: ProgrammeMoreOptionsSource?,
        setReminderIdAction: (Int?) -> Unit,
        addRecorderAction: (RecordingIdWithRecordingDevice?) -> Unit
    ): Set<MoreOptionTile> =
        cache.getOrAddMoreOptionTilesForProgrammeId(programmeUuid, source) {
            val moreOptionTiles =
                downloader.getMoreOptionTilesForProgrammeId(
                    programmeUuid,
                    channelUuid,
                    source,
                    setReminderIdAction,
                    addRecorderAction
                )
            // The source goes both to the cache lookup and into the stored entry, alongside the
            // downloaded tiles.
            ProgrammeMoreOptions(programmeUuid, moreOptionTiles, source)
        }

    override fun clearMoreOptionTilesCache(programmeUuid: String) {
        // Removal goes by programme id alone, with no source argument.
        cache.removeMoreOptionTilesForProgrammeId(programmeUuid)
    }
}
