/*
 * Builds a banner row without the base builder. It turns every banner in the section into a tile,
 * fills a one-off adapter with them, and wraps that adapter under the section's title.
 */
package co.dalmelor.ott.vectra.usecase.shared.pagingSection.builder.content.sectionTile.normal

import co.dalmelor.ott.service.section.model.Banner
import co.dalmelor.ott.vectra.list.adapter.ListAdapterImpl
import co.dalmelor.ott.vectra.usecase.home.model.TitledSection
import co.dalmelor.ott.vectra.usecase.shared.cell.banner.BannerCellView
import co.dalmelor.ott.vectra.usecase.shared.cell.banner.BannerTile
import co.dalmelor.ott.vectra.usecase.shared.cell.banner.OnBannerTapAction
import co.dalmelor.ott.vectra.usecase.shared.pagingSection.builder.content.sectionTile.SectionTileBuilder
import co.dalmelor.ott.vectra.usecase.shared.sections.SectionTile

/**
 * A row of a section's banners; a tapped banner is reported.
 */
class NormalBannerSectionTileBuilder(
    private val section: TitledSection<Banner>,
    private val onBannerTapAction: OnBannerTapAction
) : SectionTileBuilder<BannerTile, BannerCellView> {

    override suspend fun build(): SectionTile<BannerTile, BannerCellView> {
        // A new anonymous adapter is made on each build, so every built row owns its own items.
        val adapter = object : ListAdapterImpl<BannerTile, BannerCellView>() {
            override fun bindView(view: BannerCellView, item: BannerTile) {
                view.setTitle(item.title)
                view.setImageUrl(item.imageUrl)
                // Set on each bind, so the cell reports the banner it currently shows.
                view.setOnTapAction { onBannerTapAction.onTap(item) }
            }
        }
        // No banner is dropped, and an empty section gives an empty row rather than null.
        adapter.setItemsAndNotifyAboutChange(section.elements.map { BannerTile.from(it) })
        return SectionTile(section.title, adapter)
    }
}
