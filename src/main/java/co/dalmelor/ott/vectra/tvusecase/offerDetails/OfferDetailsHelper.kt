/*
 * Fills the main offer info view from an offer tile; nothing happens when the view is null. The
 * title is always set and shown, then an enabled offer is marked activated with its price,
 * promotion and validity rows hidden, while any other offer has each row filled or hidden by its
 * own helper. Numeric rows are formatted through localized templates fetched by string key.
 */
package co.dalmelor.ott.vectra.tvusecase.offerDetails

import co.dalmelor.ott.util.string.StringFormatter
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.tvusecase.offers.model.OfferDetailsTile
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider

interface OfferDetailsHelper {

    val packetMainInfoView: OfferMainInfoView?
    val stringKeyProvider: StringFromStringKeyProvider?

    fun setDetails(
        offerDetails: OfferDetailsTile
    ) {
        packetMainInfoView?.apply {
            setTitle(offerDetails.title)
            showTitle()
            // Only true counts as enabled; null and false both take the detailed branch.
            if (offerDetails.isEnabled == true) {
                setActivated()
                hideMonthlyFee()
                hidePromotion()
                hideActivationPrice()
                hidePeriodOfValidity()
            } else {
                setupPromotion(this, offerDetails.promoDescription)
                setupPeriodOfValidity(this, offerDetails.offerPeriod)
                setupActivationPrice(this, offerDetails.activationPrice)
                setupMonthlyFee(this, offerDetails.offerPrice)
            }
        }
    }

    /**
     * An empty promotion is hidden exactly like a null one, so a blank label is never shown.
     */
    private fun setupPromotion(
        view: OfferMainInfoView,
        promotion: String?
    ) = if (promotion.isNullOrEmpty()) {
        view.hidePromotion()
    } else {
        view.setPromotion(promotion)
        view.showPromotion()
    }

    private fun setupPeriodOfValidity(
        view: OfferMainInfoView,
        period: Int?
    ) = period?.let {
        // The lambda's result is what getString returns, so a missing provider or template also
        // yields null and falls into the elvis branch, hiding the row just as a null period does.
        getString(StringKey.PACKET_DETAILS_MONTH_SHORTCUT) {
            view.setPeriodOfValidity(
                StringFormatter.formatInt(
                    it, period
                )
            )
            view.showPeriodOfValidity()
        }
    } ?: run {
        view.hidePeriodOfValidity()
    }

    private fun setupActivationPrice(
        view: OfferMainInfoView,
        activationPrice: Float?
    ) = activationPrice?.let {
        // Same pattern: a null price or a missing template hides the row.
        getString(StringKey.PACKET_DETAILS_CURRENCY_FLOAT) {
            view.setActivationPrice(
                StringFormatter.formatFloat(
                    it, activationPrice
                )
            )
            view.showActivationPrice()
        }
    } ?: run {
        view.hideActivationPrice()
    }

    private fun setupMonthlyFee(
        view: OfferMainInfoView,
        monthlyFee: Float?
    ) = monthlyFee?.let {
        getString(StringKey.PACKET_DETAILS_CURRENCY_FLOAT) {
            view.setMonthlyFee(
                StringFormatter.formatFloat(
                    it, monthlyFee
                )
            )
            view.showMonthlyFee()
        }
    } ?: run {
        view.hideMonthlyFee()
    }

    /**
     * Yields Unit after running the callback, or null when the provider or the string is absent;
     * the setup helpers rely on that null to choose hiding.
     */
    private fun getString(key: StringKey, function: (String) -> Unit) =
        stringKeyProvider?.getString(key)?.let { function(it) }

}
