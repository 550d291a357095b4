/*
 * Passes each PIN change straight to the account service, new PIN before old, and returns that
 * service's Result as it is, with no checks of its own.
 */
package co.dalmelor.ott.interactor.myAccount.pin

import co.dalmelor.ott.service.login.AccountService

class ChangePinInteractorImpl(private val accountService: AccountService) : ChangePinInteractor {

    override suspend fun onParentalControlPinChanged(newPin: String, oldPin: String) =
        accountService.setNewParentalControlPin(newPin, oldPin)

    override suspend fun onPaymentPinChanged(newPin: String, oldPin: String) = accountService.setNewPaymentPin(newPin, oldPin)
}
