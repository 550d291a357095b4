/*
 * A channel with one programme, which may be null.
 */
package co.dalmelor.ott.service.epg.model

import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.programme.model.Programme

data class ChannelAndProgrammePair(
    val channel: Channel,
    val programme: Programme?
) {
    /**
     * Builds it from a Pair, the first as channel and the second as programme.
     */
    constructor(pair: Pair<Channel, Programme?>) : this(pair.first, pair.second)
}
