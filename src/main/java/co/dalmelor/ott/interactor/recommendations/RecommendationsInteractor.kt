/*
 * Downloads the VODs recommended for a product of the given VOD type, with failures in the Result.
 */
package co.dalmelor.ott.interactor.recommendations

import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.service.vod.model.VodType

interface RecommendationsInteractor {

    suspend fun downloadVodRecommendations(productUuid: String, type: VodType): Result<List<Vod>>
}
