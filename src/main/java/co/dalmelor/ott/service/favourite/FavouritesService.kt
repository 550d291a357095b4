/*
 * Reads the favourite products and toggles one product's favourite state; every method is
 * suspending and returns a Result.
 */
package co.dalmelor.ott.service.favourite

import co.dalmelor.ott.service.ProductType
import co.dalmelor.ott.service.section.model.Product

interface FavouritesService {

    suspend fun isFavourite(uuid: String): Result<Boolean>

    /**
     * Gives the new state.
     */
    suspend fun toggleFavoriteState(uuid: String, type: ProductType): Result<Boolean>

    suspend fun getFavourites(): Result<List<Product>>
}
