/*
 * Cell contract for a banner: its title, an optional image url and a tap action.
 */
package co.dalmelor.ott.vectra.usecase.shared.cell.banner

interface BannerCellView {

    fun setTitle(title: String)

    fun setImageUrl(url: String?)

    fun setOnTapAction(action: () -> Unit)
}
