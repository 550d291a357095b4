package co.dalmelor.ott.vectra.usecase.shared.cell.vod

/**
 * A VOD's poster that also shows its subtitle, description and best promotion.
 */
interface VodExpandableCellView : VodWithImageCellView {

    fun setSubtitle(subtitle: String)

    fun setDescription(description: String)

    fun setPromotion(promotion: String?)
}
