/*
 * Answers every favourites question straight from the API on each call, with no local cache.
 */
package co.dalmelor.ott.service.favourite

import co.dalmelor.ott.service.ProductType
import co.dalmelor.ott.service.api.client.api.ApiClientService

class RemoteFavouritesService(private val apiClientService: ApiClientService) : FavouritesService {

    /**
     * Downloads the whole list each time and looks for the uuid; a failed download gives a
     * failure, not false.
     */
    override suspend fun isFavourite(uuid: String) = getFavourites().map { favourites -> favourites.any { it.uuid == uuid } }

    override suspend fun toggleFavoriteState(uuid: String, type: ProductType) =
        apiClientService.toggleFavourite(uuid, type.asParameter)

    override suspend fun getFavourites() = apiClientService.getFavourites()
}
