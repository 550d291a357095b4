/*
 * A genre with a list of channels.
 */
package co.dalmelor.ott.service.epg.model

import co.dalmelor.ott.service.api.model.Genre
import co.dalmelor.ott.service.channel.model.Channel

data class GenreAndChannelsPair(
    val genre: Genre,
    val channels: List<Channel>
) {
    /**
     * Takes a Pair with the genre first and the channels second.
     */
    constructor(pair: Pair<Genre, List<Channel>>) : this(pair.first, pair.second)
}
