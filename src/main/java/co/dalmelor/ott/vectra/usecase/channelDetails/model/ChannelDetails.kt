/*
 * Builds the channel-details model either from a service Channel or from a ProgrammeTile picked in
 * a programme list. The Channel path always returns a value. The ProgrammeTile path returns null
 * when the tile lacks a channel uuid or a channel title, because both are needed to build the
 * ChannelTile. The AirPlay and Chromecast flags are read through the channel tile's cast context
 * and fall back to false when it is absent.
 */
package co.dalmelor.ott.vectra.usecase.channelDetails.model

import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.vectra.usecase.channel.model.ChannelTile
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile

data class ChannelDetails internal constructor(
    val uuid: String,
    val channel: ChannelTile,
    internal val programmeUuid: String?,
    val isFavourited: Boolean
) {

    val canPlayInAirPlay: Boolean
        get() = channel.castContext?.airplay ?: false

    val canPlayInChromecast: Boolean
        get() = channel.castContext?.chromecast ?: false

    companion object {

        internal fun from(channel: Channel, programmeUuid: String?) = ChannelDetails(
            uuid = channel.uuid,
            channel = buildChannelTile(channel),
            programmeUuid = programmeUuid,
            isFavourited = buildFavouriteState(channel)
        )

        private fun buildChannelTile(channel: Channel) = ChannelTile.from(channel)

        private fun buildFavouriteState(channel: Channel?) = channel?.isFavourited ?: false

        /**
         * Each `?: return null` inside the constructor arguments leaves the function before any
         * object is built; for example, a tile with channelUuid "c1" but a null channelTitle makes
         * buildChannelTile return null, so this returns null.
         */
        internal fun from(programmeTile: ProgrammeTile): ChannelDetails? {
            val channel = ChannelDetails(
                uuid = programmeTile.channelUuid ?: return null,
                channel = buildChannelTile(programmeTile) ?: return null,
                programmeUuid = programmeTile.uuid,
                isFavourited = programmeTile.isChannelFavourited
            )
            return channel
        }

        /**
         * The channel's uuid, title, logo and cast context are copied from the programme tile, and
         * the tile's own uuid is passed on as the programme uuid.
         */
        private fun buildChannelTile(programmeTile: ProgrammeTile) = programmeTile.channelUuid?.let { channelUuid ->
            programmeTile.channelTitle?.let { channelTitle ->
                ChannelTile(
                    channelUuid,
                    channelTitle,
                    programmeTile.channelLogoUrl,
                    null,
                    programmeTile.isChannelAvailable,
                    programmeTile.uuid,
                    programmeTile.castContext
                )
            }
        }
    }
}
