/*
 * Season cell that takes a numbered title, an image URL that may be null, and separate tap and
 * long-press callbacks.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell.season

interface TvSeasonCellView {
    fun setTitleWithNumber(title: String)
    fun setImage(imageUrl: String?)
    fun setOnTapAction(action: (() -> Unit))
    fun setOnLongPressAction(action: (() -> Unit))
}
