package co.dalmelor.ott.repository.genre

import co.dalmelor.ott.service.api.model.Genre

interface GenreRepository {

    suspend fun getAllGenres(): Result<List<Genre>>

    suspend fun getChannelGenres(): Result<List<Genre>>

    fun getFavouritesGenre(): Genre
}
