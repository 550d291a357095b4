/*
 * Declares the main offer info display: a title, validity, activation price, monthly fee and
 * promotion rows, each set from preformatted text and shown or hidden separately, plus an
 * activated state.
 */
package co.dalmelor.ott.vectra.tvusecase.offerDetails

interface OfferMainInfoView {

    fun setTitle(title: String)

    fun showTitle()

    fun hideTitle()

    fun setPeriodOfValidity(periodOfValidity: String)

    fun showPeriodOfValidity()

    fun hidePeriodOfValidity()

    fun setActivationPrice(activationPrice: String)

    fun showActivationPrice()

    fun hideActivationPrice()

    fun setMonthlyFee(monthlyFee: String)

    fun showMonthlyFee()

    fun hideMonthlyFee()

    fun setActivated()

    fun setPromotion(description: String)

    fun showPromotion()

    fun hidePromotion()

}
