/*
 * Combines VOD details, sorted-list and base details navigation, and adds opening the VOD player
 * by uuid.
 */
package co.dalmelor.ott.vectra.tvusecase.productDetails

import co.dalmelor.ott.vectra.tvusecase.vodList.sorting.CanNavigateToSortingVodList
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToVodDetails
import co.dalmelor.ott.vectra.usecase.shared.details.BaseVodDetailsNavigator

interface ProductDetailsNavigator : CanNavigateToVodDetails, CanNavigateToSortingVodList, BaseVodDetailsNavigator {

    fun moveToVodPlayer(uuid: String)
}
