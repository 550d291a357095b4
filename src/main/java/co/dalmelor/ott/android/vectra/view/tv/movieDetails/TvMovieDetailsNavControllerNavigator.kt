/*
 * Navigator for the TV movie details screen. It joins the details, VOD details, sorted VOD list
 * and payment navigators and adds the move to the VOD player.
 */
package co.dalmelor.ott.android.vectra.view.tv.movieDetails

import co.dalmelor.ott.android.vectra.view.activity.tv.TvNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.payment.ToPaymentNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.player.navigateToVodPlayer
import co.dalmelor.ott.android.vectra.view.shared.navigator.ToVodDetailsNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.shared.navigator.ToVodListFromSortingNavControllerNavigator
import co.dalmelor.ott.vectra.tvusecase.productDetails.ProductDetailsNavigator

class TvMovieDetailsNavControllerNavigator : TvNavControllerNavigator(), ProductDetailsNavigator,
    ToVodDetailsNavControllerNavigator, ToVodListFromSortingNavControllerNavigator, ToPaymentNavControllerNavigator {

    /**
     * Delegates to the navigateToVodPlayer extension, passing the uuid unchanged.
     */
    override fun moveToVodPlayer(uuid: String) = navigateToVodPlayer(uuid)
}
