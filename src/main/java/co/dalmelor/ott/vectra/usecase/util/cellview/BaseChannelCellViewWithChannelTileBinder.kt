/*
 * Fills any BaseChannelCellView from a ChannelTile: the title first, then the logo URL, which may
 * be null.
 */
package co.dalmelor.ott.vectra.usecase.util.cellview

import co.dalmelor.ott.vectra.usecase.channel.model.ChannelTile

object BaseChannelCellViewWithChannelTileBinder {

    fun bindView(view: BaseChannelCellView, channelTile: ChannelTile) {
        view.setChannelTitle(channelTile.title)
        view.setChannelLogoUrl(channelTile.logoUrl)
    }
}
