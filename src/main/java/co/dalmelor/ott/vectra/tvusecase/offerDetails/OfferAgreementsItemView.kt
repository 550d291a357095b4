/*
 * Exposes four fixed agreement slots on an offer screen, each with its own title, tap action and
 * visibility toggle; because slots are numbered rather than indexed, an agreement setter picks its
 * slot by calling that slot's own methods.
 */
package co.dalmelor.ott.vectra.tvusecase.offerDetails

interface OfferAgreementsItemView {

    fun setFirstAgreementTitle(title: String)

    fun showFirstAgreement()

    fun setFirstAgreementBtnTapAction(action: () -> Unit)

    fun hideFirstAgreement()

    fun setSecondAgreementTitle(title: String)

    fun showSecondAgreement()

    fun setSecondAgreementBtnTapAction(action: () -> Unit)

    fun hideSecondAgreement()

    fun setThirdAgreementTitle(title: String)

    fun showThirdAgreement()

    fun setThirdAgreementBtnTapAction(action: () -> Unit)

    fun hideThirdAgreement()

    fun setFourthAgreementTitle(title: String)

    fun showFourthAgreement()

    fun setFourthAgreementBtnTapAction(action: () -> Unit)

    fun hideFourthAgreement()

}
