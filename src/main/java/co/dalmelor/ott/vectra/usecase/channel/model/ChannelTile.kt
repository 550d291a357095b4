/*
 * Flattens a channel into what a channel cell shows. The logo URL is null when the channel has no
 * images or no logo.
 */
package co.dalmelor.ott.vectra.usecase.channel.model

import co.dalmelor.ott.service.channel.model.Channel

data class ChannelTile(
    val uuid: String,
    val title: String,
    val logoUrl: String?,
    val isAvailable: Boolean
) {
    companion object {
        fun from(channel: Channel) = ChannelTile(channel.uuid, channel.title, channel.images?.logoUrl, channel.isAvailable())
    }
}
