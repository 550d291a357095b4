package co.dalmelor.ott.vectra.list.adapter

/**
 * A list's items and how each is bound to its cell; a platform list view shows it.
 */
interface ListAdapter<ItemType, in CellType> {

    fun getItemCount(): Int

    fun bindViewAtPosition(view: CellType, position: Int)

    fun setItemsAndNotifyAboutChange(items: List<ItemType>)

    /**
     * The list view that shows this adapter hears of every change; null stops it.
     */
    fun setOnItemsChangedListener(listener: (() -> Unit)?)
}
