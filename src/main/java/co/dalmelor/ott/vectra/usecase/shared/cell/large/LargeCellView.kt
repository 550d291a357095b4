package co.dalmelor.ott.vectra.usecase.shared.cell.large

/**
 * A programme's large tile: its title and subtitle over a preview image.
 */
interface LargeCellView {

    fun setTitle(title: String)

    fun setSubtitleText(text: String)

    fun setImageUrl(url: String?)

    fun showPreview()

    fun hidePreview()

    fun setOnTapAction(action: () -> Unit)
}
