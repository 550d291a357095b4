/*
 * Binds programme tiles into large TV cells. The shared large-list binding runs first. Each cell
 * then gets preview blocking, a focus action and a long-press action tied to its tile. Metadata
 * visibility is handled last.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.adapter

import co.dalmelor.ott.vectra.tvusecase.shared.cell.large.OnLargeFocusChangeAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.large.OnProgrammeLargeLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.large.TvLargeCellView
import co.dalmelor.ott.vectra.tvusecase.shared.model.focus.OnLargeFocusChangeActionWithTile
import co.dalmelor.ott.vectra.usecase.home.model.ProgrammeLargeTile
import co.dalmelor.ott.vectra.usecase.shared.adapter.LargeListAdapter
import co.dalmelor.ott.vectra.usecase.shared.cell.large.OnProgrammeLargeTapAction
import co.dalmelor.ott.vectra.usecase.shared.cell.programme.handlePreviewVisibility

class TvLargeListAdapter(
    onLargeTapAction: OnProgrammeLargeTapAction,
    private val onLargeFocusChangeAction: OnLargeFocusChangeAction,
    private val onLargeLongPressAction: OnProgrammeLargeLongPressAction
) : LargeListAdapter<TvLargeCellView>(onLargeTapAction), ProductMetadataVisibilityAdapter {

    override fun bindView(view: TvLargeCellView, item: ProgrammeLargeTile) {
        super.bindView(view, item)
        view.handlePreviewVisibility(item.isPreviewBlocked)
        // A new wrapper is built on every bind, so a recycled cell reports focus for the tile it
        // shows now and not for an earlier one.
        view.setOnFocusChangeAction(OnLargeFocusChangeActionWithTile(onLargeFocusChangeAction, item))
        view.setOnLongPressAction { onLargeLongPressAction.onLongPress(item) }
        manageVisibilityMetadataWhenLaunchingItem(view, item)
    }

}
