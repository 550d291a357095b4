/*
 * Result of one more-options download: the tiles for a programme uuid and source, either of which
 * may be null.
 */
package co.dalmelor.ott.service.moreOptions.cache

import co.dalmelor.ott.vectra.usecase.moreOptions.base.model.MoreOptionTile

data class ProgrammeMoreOptions(
    val programmeUuid: String?,
    val moreOptionTiles: Set<MoreOptionTile>,
    val source: ProgrammeMoreOptionsSource?
)
