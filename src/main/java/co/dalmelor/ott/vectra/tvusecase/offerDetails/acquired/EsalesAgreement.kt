package co.dalmelor.ott.vectra.tvusecase.offerDetails.acquired

import co.dalmelor.ott.vectra.tvusecase.offerDetails.OfferAgreementsItemView

/**
 * One agreement slot of an offer: how a document's title and address are put into the view.
 */
class EsalesAgreement(agreement: (view: OfferAgreementsItemView?, title: String, url: String) -> Unit) {
    val agreementSetter = agreement
}
