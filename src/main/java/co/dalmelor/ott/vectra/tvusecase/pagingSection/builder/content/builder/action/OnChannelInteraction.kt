package co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.builder.action

import co.dalmelor.ott.vectra.tvusecase.shared.cell.channel.OnChannelLongPressAction
import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.channel.model.ChannelTile

/**
 * What a channel tile of a TV row does on tap and long press.
 */
interface OnChannelInteraction {
    val onChannelTapAction: OnTapAction<ChannelTile>
    val onChannelLongPressAction: OnChannelLongPressAction
}
