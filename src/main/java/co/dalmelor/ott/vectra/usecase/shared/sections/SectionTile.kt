package co.dalmelor.ott.vectra.usecase.shared.sections

import co.dalmelor.ott.vectra.list.adapter.ListAdapter

/**
 * A titled row of a screen, with the list that shows its items.
 */
open class SectionTile<ItemType, in CellType>(
    val title: String,
    val adapter: ListAdapter<ItemType, CellType>
)
