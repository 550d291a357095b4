package co.dalmelor.ott.vectra.usecase.shared.cell.vod

/**
 * A VOD's poster with its title.
 */
interface VodWithImageCellView {

    fun setTitle(title: String)

    fun setImageUrl(url: String?)

    fun setOnTapAction(action: () -> Unit)
}
