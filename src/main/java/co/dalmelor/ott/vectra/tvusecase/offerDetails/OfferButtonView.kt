/*
 * Controls an offer button's label, tap action, visibility and initial focus.
 */
package co.dalmelor.ott.vectra.tvusecase.offerDetails

interface OfferButtonView {

    fun setButtonText(text: String)

    fun setAction(action: () -> Unit)

    fun showButton()

    fun hideButton()

    fun requestInitFocus()

}
