package co.dalmelor.ott.service.promotion

import co.dalmelor.ott.service.api.client.api.ApiClientService
import co.dalmelor.ott.service.api.model.Buyable

/**
 * The promotion with the largest cut; none when there is none or the API fails.
 */
class RemotePromotionService(private val apiClientService: ApiClientService) : PromotionService {

    override suspend fun getBestPromotion(buyable: Buyable): Promotion? =
        apiClientService.getPromotions(buyable.uuid).getOrNull()?.maxByOrNull { it.discountPercent }
}
