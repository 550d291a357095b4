/*
 * Declares what VOD details use: movie and series details, VODs of a genre, recommendations,
 * favourite status and toggling, description and play commands, provider logos, and the best
 * promotion for something buyable.
 */
package co.dalmelor.ott.interactor.vodDetails

import co.dalmelor.ott.interactor.player.PlayCommandParameters
import co.dalmelor.ott.service.api.model.Buyable
import co.dalmelor.ott.service.promotion.Promotion
import co.dalmelor.ott.service.vod.model.MovieDetails
import co.dalmelor.ott.service.vod.model.SeriesDetails
import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.service.vod.model.VodType
import co.dalmelor.ott.vectra.usecase.shared.description.VodDescriptionWithMetadata

interface VodDetailsInteractor {

    suspend fun getVodDetails(uuid: String): Result<MovieDetails>

    suspend fun getSeriesDetails(uuid: String): Result<SeriesDetails>

    suspend fun getVodsFromGenre(genreId: String): Result<List<Vod>>

    suspend fun downloadVodRecommendations(productUuid: String, type: VodType): Result<List<Vod>>

    suspend fun getFavouriteStatus(vodUuid: String): Result<Boolean>

    suspend fun toggleFavouriteState(vodUuid: String): Result<Boolean>

    fun sendDescriptionWithMetadata(descriptionWithMetadata: VodDescriptionWithMetadata)

    fun offerPlayCommand(commandParameters: PlayCommandParameters)

    /**
     * offerPlayCommand takes the same parameters but does not suspend; this one suspends.
     */
    suspend fun sendPlayCommand(commandParameters: PlayCommandParameters)

    /**
     * Does not suspend and gives the logo URL directly, not wrapped in a Result.
     */
    fun getProviderLogoUrl(providerId: String): String

    /**
     * Gives a nullable Promotion directly rather than a Result.
     */
    suspend fun getBestPromotion(buyable: Buyable): Promotion?
}
