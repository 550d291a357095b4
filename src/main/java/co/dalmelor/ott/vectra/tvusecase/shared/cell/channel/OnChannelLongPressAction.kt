/*
 * Fixes the generic long-press action type to ChannelTile, so handlers receive channel tiles.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell.channel

import co.dalmelor.ott.vectra.usecase.base.adapter.OnLongPressAction
import co.dalmelor.ott.vectra.usecase.channel.model.ChannelTile

interface OnChannelLongPressAction : OnLongPressAction<ChannelTile>
