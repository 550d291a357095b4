package co.dalmelor.ott.android.vectra.view.vodDetails.seriesDetails

import co.dalmelor.ott.android.vectra.view.activity.drawer.SideMenuNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.payment.ToPaymentNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.player.navigateToVodPlayer
import co.dalmelor.ott.vectra.usecase.seriesDetails.SeriesDetailsNavigator
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.SeasonDetailsNavigator
import co.dalmelor.ott.vectra.usecase.sideMenu.SideMenuNavigator

/**
 * The series' and its seasons' navigation: payment for the series, a season or an episode, and
 * an episode's playing.
 */
class SeriesDetailsNavControllerNavigator(sideMenuNavigator: SideMenuNavigator) : SideMenuNavControllerNavigator(sideMenuNavigator),
    SeriesDetailsNavigator, SeasonDetailsNavigator, ToPaymentNavControllerNavigator {

    override fun moveToVodPlayer(vodUuid: String) = navigateToVodPlayer(vodUuid)
}
