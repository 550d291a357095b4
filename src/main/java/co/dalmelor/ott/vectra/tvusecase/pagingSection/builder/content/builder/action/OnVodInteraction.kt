package co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.builder.action

import co.dalmelor.ott.service.api.model.Buyable
import co.dalmelor.ott.service.promotion.Promotion
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.OnVodLongPressAction
import co.dalmelor.ott.vectra.usecase.shared.cell.vod.OnVodTapAction

/**
 * What a VOD tile of a TV row does on tap and long press, and where its promotion comes from.
 */
interface OnVodInteraction {
    val onVodTapAction: OnVodTapAction
    val onVodLongPressAction: OnVodLongPressAction
    val promotionPricesProvider: (Buyable, (Promotion) -> Unit) -> Unit
}
