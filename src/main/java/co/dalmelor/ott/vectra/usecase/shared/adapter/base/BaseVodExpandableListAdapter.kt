/*
 * Extends the poster adapter with a subtitle, a description and a promotion that a provider
 * callback fills in later.
 */
package co.dalmelor.ott.vectra.usecase.shared.adapter.base

import co.dalmelor.ott.service.api.model.Buyable
import co.dalmelor.ott.service.promotion.Promotion
import co.dalmelor.ott.vectra.usecase.shared.cell.vod.OnVodTapAction
import co.dalmelor.ott.vectra.usecase.shared.cell.vod.VodExpandableCellView
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile

/**
 * VOD posters with a subtitle and description, and the VOD's best promotion once the provider
 * finds one.
 */
open class BaseVodExpandableListAdapter<T : VodTile, V : VodExpandableCellView>(
    onVodTapAction: OnVodTapAction,
    private val promotionPricesProvider: (Buyable, (Promotion) -> Unit) -> Unit
) : BaseVodListAdapter<T, V>(onVodTapAction) {

    override fun bindView(view: V, item: T) {
        super.bindView(view, item)
        view.setSubtitle(getSubtitle(item))
        view.setDescription(getDescription(item))
        // Cleared first, so a reused cell does not show the previous item's promotion while the
        // provider has yet to answer.
        view.setPromotion(null)
        // Whenever the provider calls back, the promotion's description is written into the view
        // captured here.
        promotionPricesProvider(item) { view.setPromotion(it.description) }
    }

    /**
     * Empty by default; subclasses override this and getDescription to supply the text.
     */
    open fun getSubtitle(item: VodTile): String = ""

    open fun getDescription(item: VodTile): String = ""
}
