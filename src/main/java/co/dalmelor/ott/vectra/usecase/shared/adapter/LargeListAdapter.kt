/*
 * Open adapter that binds large programme tiles into any LargeCellView type, so subclasses can
 * supply their own cell views.
 */
package co.dalmelor.ott.vectra.usecase.shared.adapter

import co.dalmelor.ott.vectra.list.adapter.ListAdapterImpl
import co.dalmelor.ott.vectra.usecase.home.model.ProgrammeLargeTile
import co.dalmelor.ott.vectra.usecase.shared.cell.large.LargeCellView
import co.dalmelor.ott.vectra.usecase.shared.cell.large.OnProgrammeLargeTapAction

/**
 * Large programme tiles: title, the large subtitle and the picture; a tap reports the tile.
 */
open class LargeListAdapter<V : LargeCellView>(private val onTapAction: OnProgrammeLargeTapAction) :
    ListAdapterImpl<ProgrammeLargeTile, V>() {

    override fun bindView(view: V, item: ProgrammeLargeTile) {
        view.setTitle(item.title)
        view.setSubtitleText(item.largeSubtitle)
        view.setImageUrl(item.imageUrl)
        // The action is replaced on every bind, so a reused cell reports the tile it currently
        // shows.
        view.setOnTapAction { onTapAction.onTap(item) }
    }
}
