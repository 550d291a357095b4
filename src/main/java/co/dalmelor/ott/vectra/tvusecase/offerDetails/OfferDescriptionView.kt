/*
 * Lets a presenter set, and separately show or hide, an offer's description title and body.
 */
package co.dalmelor.ott.vectra.tvusecase.offerDetails

interface OfferDescriptionView {

    fun setOfferDescriptionTitle(title: String)

    fun setOfferDescription(description: String)

    fun showOfferDescriptionTitle()

    fun showOfferDescription()

    fun hideOfferDescriptionTitle()

    fun hideOfferDescription()

}
