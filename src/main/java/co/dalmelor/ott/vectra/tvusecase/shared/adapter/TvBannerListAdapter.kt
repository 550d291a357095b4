/*
 * Extends the large-tile list binding for TV banners: after the base binding, each cell gets a
 * focus handler tied to its tile, the banner subtitle text and a long-press handler that forwards
 * the tile.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.adapter

import co.dalmelor.ott.vectra.tvusecase.shared.cell.large.OnLargeFocusChangeAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.large.OnProgrammeLargeLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.large.TvLargeCellView
import co.dalmelor.ott.vectra.tvusecase.shared.model.focus.OnLargeFocusChangeActionWithTile
import co.dalmelor.ott.vectra.usecase.home.model.ProgrammeLargeTile
import co.dalmelor.ott.vectra.usecase.shared.adapter.LargeListAdapter
import co.dalmelor.ott.vectra.usecase.shared.cell.large.OnProgrammeLargeTapAction

class TvBannerListAdapter(
    onBannerTapAction: OnProgrammeLargeTapAction,
    private val onBannerFocusChangeAction: OnLargeFocusChangeAction,
    private val onBannerLongPressAction: OnProgrammeLargeLongPressAction
) : LargeListAdapter<TvLargeCellView>(onBannerTapAction) {
    override fun bindView(view: TvLargeCellView, item: ProgrammeLargeTile) {
        // The base binding comes first and receives onBannerTapAction, so taps are handled there.
        super.bindView(view, item)
        view.setOnFocusChangeAction(OnLargeFocusChangeActionWithTile(onBannerFocusChangeAction, item))
        view.setSubtitleText(item.tvBannerItemSubtitle)
        // Set on every bind so the lambda captures the item bound now.
        view.setOnLongPressAction {
            onBannerLongPressAction.onLongPress(item)
        }
    }
}
