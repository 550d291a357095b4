/*
 * Builds channel filters by availability, by genre and by favourite state, each working on lists
 * of Channel.
 */
package co.dalmelor.ott.repository.channel.model.factory.channel

import co.dalmelor.ott.service.api.model.Genre
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.repository.channel.model.Filter

interface ChannelFilterFactory {

    fun byAvailability(): Filter<Channel>

    fun byGenre(genre: Genre): Filter<Channel>

    fun byFavourite(isFavourite: Boolean): Filter<Channel>
}
