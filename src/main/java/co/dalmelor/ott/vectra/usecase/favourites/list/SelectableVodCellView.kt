/*
 * VOD cell for the favourites list. It shows a background image whose url may be null, and has
 * delete mode and a tap action given its tile.
 */
package co.dalmelor.ott.vectra.usecase.favourites.list

import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.base.delete.DeleteModeCellView
import co.dalmelor.ott.vectra.usecase.shared.model.SelectableVodTile

interface SelectableVodCellView : DeleteModeCellView {

    fun setBackgroundImageUrl(url: String?)

    fun setOnDeletableCellTapAction(action: OnTapAction<SelectableVodTile>, item: SelectableVodTile)
}
