/*
 * Cell operations the adapter uses: tap handler, title, translation, blue highlight and focus
 * listener.
 */
package co.dalmelor.ott.vectra.usecase.moreOptions.base.list

import co.dalmelor.ott.vectra.string.StringKey

interface MoreOptionsCellView {
    fun setOnTapAction(action: () -> Unit)
    fun setTitleText(title: String)
    fun translate(key: StringKey): String
    fun colorCellBlue()
    fun setOnFocusChangeListener()
}
