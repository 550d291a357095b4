/*
 * Binds series info tiles on top of the shared VOD list binding, adding a long-press handler and a
 * focus handler that both carry the bound tile, plus a cover background.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.adapter

import co.dalmelor.ott.vectra.tvusecase.shared.cell.seriesInfo.OnSeriesInfoFocusChangeAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.seriesInfo.SeriesInfoCellView
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.OnVodLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.model.focus.OnSeriesFocusChangeActionWithTile
import co.dalmelor.ott.vectra.usecase.shared.adapter.base.BaseVodListAdapter
import co.dalmelor.ott.vectra.usecase.shared.cell.vod.OnVodTapAction
import co.dalmelor.ott.vectra.usecase.vodList.model.SeriesInfoTile

class SeriesInfoListAdapter(
    onVodTapAction: OnVodTapAction,
    private val onVodLongPressAction: OnVodLongPressAction,
    private val onSeriesInfoFocusChangeAction: OnSeriesInfoFocusChangeAction
) : BaseVodListAdapter<SeriesInfoTile, SeriesInfoCellView>(onVodTapAction) {
    override fun bindView(view: SeriesInfoCellView, item: SeriesInfoTile) {
        // The base binding runs first; it was constructed with onVodTapAction.
        super.bindView(view, item)
        view.setOnLongPressAction {
            onVodLongPressAction.onLongPress(item)
        }
        // The wrapper pairs the focus action with this tile so focus changes can be reported
        // together with it.
        view.setOnFocusChangeAction(OnSeriesFocusChangeActionWithTile(onSeriesInfoFocusChangeAction, item))
    }

    override fun SeriesInfoTile.setBackground(view: SeriesInfoCellView) {
        // Uses the first cover image; null is passed when images or cover is null or the cover
        // list is empty.
        view.setBackgroundImageUrl(images?.cover?.firstOrNull()?.url)
    }
}
