/*
 * Image button cell that takes a tap callback and chooses its image from an ImageButtonType value.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell

import co.dalmelor.ott.vectra.tvusecase.shared.model.imageButton.ImageButtonType

interface ImageButtonCellView {

    fun setOnTapAction(action: (() -> Unit))
    fun setImageBasedOnType(type: ImageButtonType)
}
