/*
 * Changes the parental-control or payment PIN, given the old one, with failures in the Result.
 */
package co.dalmelor.ott.interactor.myAccount.pin

interface ChangePinInteractor {

    suspend fun onParentalControlPinChanged(newPin: String, oldPin: String): Result<Unit>

    suspend fun onPaymentPinChanged(newPin: String, oldPin: String): Result<Unit>
}
