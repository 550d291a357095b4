/*
 * Generic suspending build contract that yields a section tile typed by item and cell, or null.
 */
package co.dalmelor.ott.vectra.usecase.shared.pagingSection.builder.content.sectionTile

import co.dalmelor.ott.vectra.usecase.shared.sections.SectionTile

interface SectionTileBuilder<ItemType, CellType> {
    suspend fun build(): SectionTile<ItemType, CellType>?
}
