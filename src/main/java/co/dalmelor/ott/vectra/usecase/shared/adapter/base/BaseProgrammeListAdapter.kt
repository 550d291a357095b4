/*
 * Open base adapter that binds programme tiles into any ProgrammeWithImageCellView; subclasses
 * choose the concrete cell type.
 */
package co.dalmelor.ott.vectra.usecase.shared.adapter.base

import co.dalmelor.ott.vectra.list.adapter.ListAdapterImpl
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile
import co.dalmelor.ott.vectra.usecase.shared.cell.programme.OnProgrammeTapAction
import co.dalmelor.ott.vectra.usecase.shared.cell.programme.ProgrammeWithImageCellView

/**
 * Programme tiles with their start time, subtitle and image; a tap reports the tile.
 */
open class BaseProgrammeListAdapter<V : ProgrammeWithImageCellView>(private val onProgrammeTapAction: OnProgrammeTapAction) :
    ListAdapterImpl<ProgrammeTile, V>() {

    override fun bindView(view: V, item: ProgrammeTile) {
        view.setTitle(item.title)
        // Shows the tile's sinceTime string exactly as it is stored.
        view.setTime(item.sinceTime)
        view.setSubtitle(item.subtitle)
        view.setImageUrl(item.imageUrl)
        // The action is set again for each item, so a reused cell reports its current tile.
        view.setOnTapAction { onProgrammeTapAction.onTap(item) }
    }
}
