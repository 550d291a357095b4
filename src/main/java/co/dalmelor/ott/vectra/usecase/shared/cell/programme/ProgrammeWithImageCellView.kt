package co.dalmelor.ott.vectra.usecase.shared.cell.programme

/**
 * A programme's tile: its image, title, and the metadata line of its start time and subtitle.
 */
interface ProgrammeWithImageCellView {

    fun setTitle(title: String)

    fun setTime(time: String)

    fun setSubtitle(subtitle: String)

    fun setImageUrl(url: String?)

    fun showMetadata()

    fun hideMetadata()

    fun setOnTapAction(action: () -> Unit)
}
