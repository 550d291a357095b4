/*
 * Memoizes the more-options tiles per pair of programme uuid and source. Each read and write takes
 * the map's own lock, but the supplied download runs between them, outside the lock.
 */
package co.dalmelor.ott.service.moreOptions.cache

import co.dalmelor.ott.vectra.usecase.moreOptions.base.model.MoreOptionTile

/**
 * The options of each programme and source, downloaded once until removed.
 */
class MoreOptionsCache {

    private val options = mutableMapOf<Pair<String?, ProgrammeMoreOptionsSource?>, ProgrammeMoreOptions>()

    suspend fun getOrAddMoreOptionTilesForProgrammeId(
        programmeUuid: String?,
        source: ProgrammeMoreOptionsSource?,
        download: suspend () -> ProgrammeMoreOptions
    ): Set<MoreOptionTile> {
        val key = programmeUuid to source
        // download() stays outside synchronized because a suspension point may not sit inside a
        // critical section. If it throws, nothing is stored and the exception reaches the caller.
        return (synchronized(options) { options[key] } ?: download().also { synchronized(options) { options[key] = it } })
            .moreOptionTiles
    }

    fun removeMoreOptionTilesForProgrammeId(programmeUuid: String) {
        // Matches on the uuid alone, so the entries for every source of that programme go. Keys
        // with a null uuid are not matched.
        synchronized(options) { options.keys.removeAll { it.first == programmeUuid } }
    }
}
