/*
 * Pays through the API client with the product uuid and the enum name of the payment type. The
 * client's Result comes back unchanged.
 */
package co.dalmelor.ott.interactor.payment

import co.dalmelor.ott.service.api.client.api.ApiClientService
import co.dalmelor.ott.vectra.usecase.payment.model.PaymentConfiguration

class PaymentInteractorImpl(private val apiClientService: ApiClientService) : PaymentInteractor {

    override suspend fun pay(paymentConfiguration: PaymentConfiguration) =
        apiClientService.pay(paymentConfiguration.productUuid, paymentConfiguration.type.name)
}
