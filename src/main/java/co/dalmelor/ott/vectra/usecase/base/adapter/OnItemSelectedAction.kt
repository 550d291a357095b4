/*
 * Callback told when an item in a list is selected.
 */
package co.dalmelor.ott.vectra.usecase.base.adapter

interface OnItemSelectedAction<T> {

    fun onItemSelected(item: T)
}
