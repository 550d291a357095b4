/*
 * Contract for an in-memory EPG store keyed by channel uuid: channels are registered once, then
 * their programmes are added, replaced and queried. A separately settable currently showing
 * programme is kept per channel. EpgCacheImpl backs it with one ChannelCache per channel.
 */
package co.dalmelor.ott.service.epg.caches

import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.util.date.Date

interface EpgCache {

    fun addIfNotPresent(
        channels: List<Channel>
    )

    fun add(
        programme: Programme,
        channelUuid: String,
    )

    fun replace(
        newProgrammes: List<Programme>,
        channelUuid: String,
    )

    fun getChannels(): List<Channel>

    fun isCurrentlyShowingProgrammeOngoing(
        channelUuid: String,
    ): Boolean

    fun getCurrentlyShowingProgramme(
        channelUuid: String,
    ): Programme?

    fun changeCurrentlyShowingProgramme(
        programme: Programme,
        channelUuid: String,
    )

    /**
     * In EpgCacheImpl this is worked out from the server time on each call, not set by callers
     * like the currently showing programme.
     */
    fun getOngoingProgramme(
        channelUuid: String,
    ): Programme?

    fun getOngoingProgrammes(): List<Programme>

    fun getProgramme(
        programmeUuid: String,
    ): Programme?

    fun getProgramme(
        programmeUuid: String,
        channelUuid: String,
    ): Programme?

    fun getProgrammes(
        since: Date,
        till: Date,
        channelUuid: String,
    ): List<Programme>

    fun getProgrammes(
        channelUuid: String,
    ): List<Programme>
}
