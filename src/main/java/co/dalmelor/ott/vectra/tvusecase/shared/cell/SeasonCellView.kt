/*
 * Season tab cell with a selected or unselected state, a tap callback and a title, and it inherits
 * StringFromStringKeyProvider.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell

import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider

interface SeasonCellView : StringFromStringKeyProvider {
    fun setSelected()
    fun setUnselected()
    fun setOnTapAction(action: (() -> Unit))
    fun setTitle(title: String)
}
