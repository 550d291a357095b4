/*
 * Favourite channels, movies and series, each returned as a section that may be null. clear drops
 * whatever the implementation has kept.
 */
package co.dalmelor.ott.interactor.favourites

import co.dalmelor.ott.service.api.model.Section
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.vod.model.Vod

interface FavouritesInteractor {

    fun clear()

    suspend fun getFavouriteChannelsSection(): Result<Section<Channel>?>

    suspend fun getFavouriteMoviesSection(): Result<Section<Vod>?>

    suspend fun getFavouriteSeriesSection(): Result<Section<Vod>?>
}
