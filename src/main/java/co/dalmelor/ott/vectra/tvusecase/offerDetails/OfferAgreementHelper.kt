/*
 * Maps an order's documents onto an ordered list of agreement setters that write titles and links
 * into an agreements view.
 */
package co.dalmelor.ott.vectra.tvusecase.offerDetails

import co.dalmelor.ott.vectra.tvusecase.offerDetails.acquired.EsalesAgreement
import co.dalmelor.ott.vectra.tvusecase.offerDetails.email.OrderDetails
import co.dalmelor.ott.vectra.tvusecase.offers.model.DocumentTile

interface OfferAgreementHelper {

    val packetAgreementView: OfferAgreementsItemView?
    val agreements: ArrayList<EsalesAgreement>

    /**
     * Pairs documents with setters by index: with 5 documents and 3 setters only the first 3
     * documents are used, and with 2 documents the third setter is never called.
     */
    fun OrderDetails.setAgreements() =
        documents
            .take(agreements.size)
            .forEachIndexed { index, document ->
                agreements[index].setAgreement(
                    view = packetAgreementView,
                    document = DocumentTile.from(document)
                )
            }

    /**
     * Lets implementers append a setter lambda directly; the order of adds decides which document
     * each setter receives.
     */
    fun ArrayList<EsalesAgreement>.add(
        agreement: ((view: OfferAgreementsItemView?, title: String, url: String) -> Unit)
    ) = this.add(
        EsalesAgreement(
            agreement = agreement
        )
    )

    /**
     * Does nothing and yields null when the view is null.
     */
    fun EsalesAgreement.setAgreement(
        view: OfferAgreementsItemView?,
        document: DocumentTile
    ) = view?.let {
        this.agreementSetter.invoke(
            view,
            document.name,
            document.url
        )
    }

}
