/*
 * On top of SectionView, the row has a whole-list button that can be shown with a label or hidden,
 * and its action is set together with its VodSectionTile.
 */
package co.dalmelor.ott.vectra.usecase.shared.sections.view

import co.dalmelor.ott.vectra.usecase.shared.cell.vod.VodWithImageCellView
import co.dalmelor.ott.vectra.usecase.shared.sections.VodSectionTile
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile

/**
 * A row of VODs with an "all items" button.
 */
interface VodsSectionView : SectionView<VodTile, VodWithImageCellView> {

    fun setOnAllTapAction(action: (VodSectionTile) -> Unit, tile: VodSectionTile)

    fun showAllButton(title: String)

    fun hideAllButton()
}
