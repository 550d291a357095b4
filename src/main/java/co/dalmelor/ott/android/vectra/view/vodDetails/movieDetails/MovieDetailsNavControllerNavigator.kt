/*
 * Navigator for the movie details screen, combining the side menu base class with logout, channel
 * details, VOD details and section-to-list navigation interfaces. The side menu navigator is
 * passed to the base class, and the only member defined here sends the user to the payment screen.
 */
package co.dalmelor.ott.android.vectra.view.vodDetails.movieDetails

import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.navigation.LogoutNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.activity.drawer.SideMenuNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.details.navigator.ToChannelDetailsNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.payment.PaymentFragment
import co.dalmelor.ott.android.vectra.view.shared.navigator.ToVodDetailsNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.shared.navigator.ToVodListFromSectionNavControllerNavigator
import co.dalmelor.ott.vectra.usecase.payment.model.PaymentConfiguration
import co.dalmelor.ott.vectra.usecase.sideMenu.SideMenuNavigator
import co.dalmelor.ott.vectra.usecase.vodDetails.VodDetailsNavigator

class MovieDetailsNavControllerNavigator(sideMenuNavigator: SideMenuNavigator) : SideMenuNavControllerNavigator(sideMenuNavigator),
    VodDetailsNavigator, SideMenuNavigator, LogoutNavControllerNavigator, ToChannelDetailsNavControllerNavigator,
    ToVodDetailsNavControllerNavigator, ToVodListFromSectionNavControllerNavigator {

    override fun moveToPayments(paymentConfiguration: PaymentConfiguration) {
        // The configuration reaches the payment destination only inside the bundle from
        // PaymentFragment.createBundle, sent together with the action id action_to_payment.
        navigate(R.id.action_to_payment, PaymentFragment.createBundle(paymentConfiguration))
    }
}
