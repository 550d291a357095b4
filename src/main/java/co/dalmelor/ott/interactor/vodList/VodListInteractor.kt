/*
 * Declares how VOD lists load: by section group, by genre and type, or by type with an optional
 * genre and sorting. Each is paged by maxResults and offset. It also covers sending a chosen
 * sorting or genre, promotions, and sections of available or favourite VODs.
 */
package co.dalmelor.ott.interactor.vodList

import co.dalmelor.ott.service.api.model.Buyable
import co.dalmelor.ott.service.api.model.Section
import co.dalmelor.ott.service.api.model.sorting.SortingDirection
import co.dalmelor.ott.service.api.model.sorting.SortingOrder
import co.dalmelor.ott.service.promotion.Promotion
import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.service.vod.model.VodGenre
import co.dalmelor.ott.service.vod.model.VodType
import co.dalmelor.ott.vectra.usecase.vodSorting.orderAndDirection.model.VodSorting

interface VodListInteractor {

    /**
     * order and orderDirection default to null, so callers that do not sort can leave them out.
     */
    suspend fun getSectionItemsForGroupId(
        groupId: Int,
        maxResults: Int,
        offset: Int,
        order: SortingOrder? = null,
        orderDirection: SortingDirection? = null
    ): Result<List<Vod>>

    suspend fun getSectionItemsForGenreId(genreId: String, type: VodType, maxResults: Int, offset: Int): Result<List<Vod>>

    /**
     * genreId, order and orderDirection are nullable but have no defaults, so every caller passes
     * them.
     */
    suspend fun getVodList(
        type: VodType,
        genreId: String?,
        order: SortingOrder?,
        orderDirection: SortingDirection?,
        maxResults: Int,
        offset: Int
    ): Result<List<Vod>>

    fun sendSorting(sorting: VodSorting)

    fun sendGenre(genre: VodGenre)

    suspend fun getBestPromotion(buyable: Buyable): Promotion?

    suspend fun getAvailableVodsSection(): Result<Section<Vod>?>

    /**
     * As with the available section, a successful Result may hold a null Section.
     */
    suspend fun getAvailableFavouriteVodsSection(): Result<Section<Vod>?>
}
