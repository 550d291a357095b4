/*
 * Binds VOD info tiles into expandable cells. The shared binding, which receives the tap action
 * and the promotion price provider, runs first, and then long press and a focus action tagged with
 * the tile are added. The text hooks read the tile's metadata, and they give an empty string for
 * other tile types or when metadata is missing.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.adapter

import co.dalmelor.ott.service.api.model.Buyable
import co.dalmelor.ott.service.promotion.Promotion
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.OnVodLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vodInfo.OnVodInfoFocusChangeAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vodInfo.VodInfoCellView
import co.dalmelor.ott.vectra.tvusecase.shared.model.focus.OnVodFocusChangeActionWithTile
import co.dalmelor.ott.vectra.usecase.shared.adapter.base.BaseVodExpandableListAdapter
import co.dalmelor.ott.vectra.usecase.shared.cell.vod.OnVodTapAction
import co.dalmelor.ott.vectra.usecase.vodList.model.VodInfoTile
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile

class VodInfoListAdapter(
    onVodTapAction: OnVodTapAction,
    private val onVodLongPressAction: OnVodLongPressAction,
    private val onVodInfoFocusChangeAction: OnVodInfoFocusChangeAction,
    promotionPricesProvider: ((Buyable, (Promotion) -> Unit) -> Unit)
) : BaseVodExpandableListAdapter<VodInfoTile, VodInfoCellView>(onVodTapAction, promotionPricesProvider) {

    override fun bindView(view: VodInfoCellView, item: VodInfoTile) {
        super.bindView(view, item)
        view.setOnLongPressAction { onVodLongPressAction.onLongPress(item) }
        view.setOnFocusChangeAction(OnVodFocusChangeActionWithTile(onVodInfoFocusChangeAction, item))
    }

    /**
     * This joins the first genre's name, the country and the year, and skips any that are null.
     * For example, Drama, FR and 2020 give "Drama ‧ FR ‧ 2020". With no genre and no year the
     * result is just "FR", and if all three are null it is an empty string.
     */
    override fun getSubtitle(item: VodTile): String = (item as? VodInfoTile)?.metadata?.let {
        listOfNotNull(
            it.genres.firstOrNull()?.name,
            it.country,
            it.year?.toString()
        ).joinToString(" ‧ ")
    } ?: ""

    override fun getDescription(item: VodTile): String = (item as? VodInfoTile)?.metadata?.description ?: ""
}
