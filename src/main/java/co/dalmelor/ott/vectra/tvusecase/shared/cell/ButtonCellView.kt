/*
 * Button cell contract: a presenter supplies the tap callback and title text, and the cell also
 * inherits StringFromStringKeyProvider.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell

import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider

interface ButtonCellView : StringFromStringKeyProvider {
    fun setOnTapAction(action: (() -> Unit))
    fun setTitle(title: String)
}
