/*
 * A generic row view is given its title and the ListAdapter that binds its items to cells.
 */
package co.dalmelor.ott.vectra.usecase.shared.sections.view

import co.dalmelor.ott.vectra.list.adapter.ListAdapter

interface SectionView<ItemType, CellType> {

    fun setTitle(title: String)

    fun setAdapter(adapter: ListAdapter<ItemType, CellType>)
}
