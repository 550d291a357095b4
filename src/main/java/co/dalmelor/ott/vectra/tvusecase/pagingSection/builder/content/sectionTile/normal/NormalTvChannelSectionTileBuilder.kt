/*
 * Turns a titled section of channels into a section tile for a TV row. build maps each channel to
 * a ChannelTile, gives the tiles to an anonymous ListAdapterImpl and pairs that adapter with the
 * section's title. When a cell is bound, it gets its title, logo and availability look, and its
 * tap and long press go to the injected actions with that cell's tile.
 */
package co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.sectionTile.normal

import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.vectra.list.adapter.ListAdapterImpl
import co.dalmelor.ott.vectra.tvusecase.shared.cell.channel.OnChannelLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.channel.TvChannelCellView
import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.channel.model.ChannelTile
import co.dalmelor.ott.vectra.usecase.home.model.TitledSection
import co.dalmelor.ott.vectra.usecase.shared.cell.handleAvailability
import co.dalmelor.ott.vectra.usecase.shared.pagingSection.builder.content.sectionTile.SectionTileBuilder
import co.dalmelor.ott.vectra.usecase.shared.sections.SectionTile

/**
 * A TV row of a section's channels; a channel is tapped or long pressed.
 */
class NormalTvChannelSectionTileBuilder(
    private val section: TitledSection<Channel>,
    private val onChannelTapAction: OnTapAction<ChannelTile>,
    private val onChannelLongPressAction: OnChannelLongPressAction
) : SectionTileBuilder<ChannelTile, TvChannelCellView> {

    override suspend fun build(): SectionTile<ChannelTile, TvChannelCellView> {
        val adapter = object : ListAdapterImpl<ChannelTile, TvChannelCellView>() {
            override fun bindView(view: TvChannelCellView, item: ChannelTile) {
                view.setTitle(item.title)
                view.setLogoUrl(item.logoUrl)
                // The availability comes from the tile, so an unavailable channel still gets a
                // cell and stays tappable.
                view.handleAvailability(item.isAvailable)
                // The lambda captures this item, so a cell bound again at another position gets a
                // new action for its new tile.
                view.setOnTapAction { onChannelTapAction.onTap(item) }
                view.setOnLongPressAction { onChannelLongPressAction.onLongPress(item) }
            }
        }
        // A fresh adapter has no listener yet, so this call only stores a copy of the tiles and
        // notifies no one.
        adapter.setItemsAndNotifyAboutChange(section.elements.map { ChannelTile.from(it) })
        return SectionTile(section.title, adapter)
    }
}
