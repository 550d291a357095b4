/*
 * Picks the one promotion to apply to a buyable product, or null.
 */
package co.dalmelor.ott.service.promotion

import co.dalmelor.ott.service.api.model.Buyable

interface PromotionService {

    suspend fun getBestPromotion(buyable: Buyable): Promotion?
}
