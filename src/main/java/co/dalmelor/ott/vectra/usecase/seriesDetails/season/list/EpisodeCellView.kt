/*
 * Contract for one episode row: image URL, title, subtitle, a dimmed overlay that can be shown or
 * hidden, and an optional tap action.
 */
package co.dalmelor.ott.vectra.usecase.seriesDetails.season.list

interface EpisodeCellView {
    fun setImage(imageUrl: String?)
    fun setTitle(title: String?)
    fun setSubtitle(subtitle: String?)
    fun hideDimmedView()
    fun showDimmedView()
    fun setTapAction(action: (() -> Unit)?)
}
