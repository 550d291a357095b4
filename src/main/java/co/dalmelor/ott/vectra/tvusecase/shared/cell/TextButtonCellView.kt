/*
 * Text button cell that takes a tap callback and a title, and can also be made non-focusable or
 * switched to the separator text colour.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell

import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider

interface TextButtonCellView : StringFromStringKeyProvider {
    fun setOnTapAction(action: (() -> Unit))
    fun setTitle(title: String)
    fun setNotFocusable()
    fun setTextColorSeparator()
}
