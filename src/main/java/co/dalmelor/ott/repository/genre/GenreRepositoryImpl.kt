/*
 * Serves genre lists from a shared key-value cache, filling it from the API client when the cache
 * has no keys. The full list is the channel genres from the API plus one locally built favourites
 * genre keyed by FAVOURITES_GENRE_ID. Channel-only requests drop that key from the cache lookup.
 * Both lists are cached as pairs of genre id and genre, and only the genres are returned.
 */
package co.dalmelor.ott.repository.genre

import co.dalmelor.ott.repository.base.BaseCachingRepository
import co.dalmelor.ott.repository.base.cache.Cache
import co.dalmelor.ott.service.api.client.api.ApiClientService
import co.dalmelor.ott.service.api.model.Genre
import co.dalmelor.ott.vectra.string.StringKey

class GenreRepositoryImpl(
    private val apiClientService: ApiClientService,
    genreCache: Cache<String, Genre>
) : BaseCachingRepository<String, Genre>(genreCache), GenreRepository {

    override suspend fun getAllGenres(): Result<List<Genre>> = runCatching {
        if (allCacheKeys.isEmpty()) {
            putAllInCache(getAllGenresForCache())
        } else {
            // Channel genres alone may be cached; the favourites genre is then missing and fetched
            getListFromCache(allCacheKeys.minus(FAVOURITES_GENRE_ID) + FAVOURITES_GENRE_ID) {
                getAllGenresForCache()
            }
        }.map { it.second }
    }

    private suspend fun getAllGenresForCache(): List<Pair<String, Genre>> {
        // getOrThrow turns an API failure into an exception here, so the caller's runCatching
        // returns it as a failed Result.
        val channelGenres = getChannelGenres().getOrThrow()
        return (channelGenres + getFavouritesGenre()).map { it.id to it }
    }

    override suspend fun getChannelGenres(): Result<List<Genre>> = runCatching {
        if (allCacheKeys.isEmpty()) {
            putAllInCache(getGenresFromApi())
        } else {
            // The favourites genre is local only, not a channel genre
            getListFromCache(allCacheKeys.minus(FAVOURITES_GENRE_ID)) {
                getGenresFromApi()
            }
        }.map { it.second }
    }

    private suspend fun getGenresFromApi(): List<Pair<String, Genre>> {
        return apiClientService.getGenres().getOrThrow().map { it.id to it }
    }

    override fun getFavouritesGenre(): Genre =
        Genre(
            id = FAVOURITES_GENRE_ID,
            name = StringKey.GLOBAL_FAVOURITES.name
        )

    companion object {
        // Cache key of the local favourites genre; both list methods add or remove this key
        // explicitly when reading the cache.
        const val FAVOURITES_GENRE_ID = "-1"
    }
}
