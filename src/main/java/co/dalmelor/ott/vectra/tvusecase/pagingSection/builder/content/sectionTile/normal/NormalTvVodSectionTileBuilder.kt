/*
 * Builds a TV row tile from a section of VODs. Each VOD becomes a VodTile and is bound through
 * BaseVodListAdapter, which handles the tap, and a long press action is added on top. The finished
 * tile carries the section's title.
 */
package co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.sectionTile.normal

import co.dalmelor.ott.service.api.model.Buyable
import co.dalmelor.ott.service.promotion.Promotion
import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.OnVodLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.TvVodWithImageCellView
import co.dalmelor.ott.vectra.usecase.home.model.TitledSection
import co.dalmelor.ott.vectra.usecase.shared.adapter.base.BaseVodListAdapter
import co.dalmelor.ott.vectra.usecase.shared.cell.vod.OnVodTapAction
import co.dalmelor.ott.vectra.usecase.shared.pagingSection.builder.content.sectionTile.SectionTileBuilder
import co.dalmelor.ott.vectra.usecase.shared.sections.SectionTile
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile

/**
 * A TV row of a section's VODs; a tile is tapped or long pressed. The plain tiles show no
 * promotion, so the promotion prices are not asked for.
 */
class NormalTvVodSectionTileBuilder(
    private val section: TitledSection<Vod>,
    private val onVodTapAction: OnVodTapAction,
    private val onVodLongPressAction: OnVodLongPressAction,
    @Suppress("UNUSED_PARAMETER") promotionPricesProvider: (Buyable, (Promotion) -> Unit) -> Unit
) : SectionTileBuilder<VodTile, TvVodWithImageCellView> {

    override suspend fun build(): SectionTile<VodTile, TvVodWithImageCellView> {
        val adapter = object : BaseVodListAdapter<VodTile, TvVodWithImageCellView>(onVodTapAction) {
            override fun bindView(view: TvVodWithImageCellView, item: VodTile) {
                // super.bindView runs first so that the base binding is in place before the long
                // press is added.
                super.bindView(view, item)
                view.setOnLongPressAction { onVodLongPressAction.onLongPress(item) }
            }
        }
        // A fresh adapter has no listener yet, so this call only stores a copy of the tiles and
        // notifies no one.
        adapter.setItemsAndNotifyAboutChange(section.elements.map { VodTile.from(it) })
        return SectionTile(section.title, adapter)
    }
}
