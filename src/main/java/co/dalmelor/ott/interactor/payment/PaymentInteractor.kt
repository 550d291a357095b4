package co.dalmelor.ott.interactor.payment

import co.dalmelor.ott.vectra.usecase.payment.model.PaymentConfiguration

interface PaymentInteractor {

    /**
     * Rents or buys the configured product; a failure means it was not paid.
     */
    suspend fun pay(paymentConfiguration: PaymentConfiguration): Result<Unit>
}
