/*
 * Reads the marked items and clears every mark, notifying the list.
 */
package co.dalmelor.ott.vectra.usecase.base.delete

interface SelectableItemsHandler<T> {

    fun getMarkedItems(): List<T>

    fun clearItemSelectionAndNotifyAboutChange()
}
