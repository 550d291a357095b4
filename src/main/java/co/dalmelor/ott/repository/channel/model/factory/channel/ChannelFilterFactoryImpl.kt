/*
 * Builds channel filters from three private data classes. The platform given at construction
 * drives the availability filter.
 */
package co.dalmelor.ott.repository.channel.model.factory.channel

import co.dalmelor.ott.repository.channel.model.Filter
import co.dalmelor.ott.service.api.model.Genre
import co.dalmelor.ott.service.channel.model.Channel

/**
 * The filters are data classes, so equal filters collapse in a set.
 */
class ChannelFilterFactoryImpl(private val platform: String) : ChannelFilterFactory {

    private data class ByPlatform(val platform: String) : Filter<Channel> {
        /**
         * A channel whose availableIn is null or empty is kept; otherwise availableIn must contain
         * the platform. For example, with platform "tv", null is kept, ["tv","mobile"] is kept and
         * ["mobile"] is dropped.
         */
        override fun filter(items: List<Channel>) =
            items.filter { it.availableIn.isNullOrEmpty() || platform in it.availableIn!! }
    }

    private data class ByGenre(val genre: Genre) : Filter<Channel> {
        /**
         * Genres match by id alone, and a channel with null genres never passes.
         */
        override fun filter(items: List<Channel>) = items.filter { channel -> channel.genres.orEmpty().any { it.id == genre.id } }
    }

    private data class ByFavourite(val isFavourite: Boolean) : Filter<Channel> {
        /**
         * isFavourited() must equal the flag, so false keeps only channels that are not
         * favourited.
         */
        override fun filter(items: List<Channel>) = items.filter { it.isFavourited() == isFavourite }
    }

    override fun byAvailability(): Filter<Channel> = ByPlatform(platform)

    override fun byGenre(genre: Genre): Filter<Channel> = ByGenre(genre)

    override fun byFavourite(isFavourite: Boolean): Filter<Channel> = ByFavourite(isFavourite)
}
