/*
 * Navigator that opens a channel's EPG, given the channel's uuid.
 */
package co.dalmelor.ott.vectra.usecase.base.navigation

interface CanNavigateToChannelDetails : Navigator {

    fun moveToChannelEpg(channelUuid: String)
}
