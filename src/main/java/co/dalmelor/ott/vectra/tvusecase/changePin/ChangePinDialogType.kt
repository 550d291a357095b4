/*
 * Which PIN the change-PIN dialog changes: the parental control PIN or the payment PIN.
 */
package co.dalmelor.ott.vectra.tvusecase.changePin

enum class ChangePinDialogType {
    PARENTAL_CONTROL,
    PAYMENT
}
