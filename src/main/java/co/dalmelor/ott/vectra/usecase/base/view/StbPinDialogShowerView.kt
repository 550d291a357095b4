/*
 * Shows a PIN dialog for the given external uid.
 */
package co.dalmelor.ott.vectra.usecase.base.view

interface StbPinDialogShowerView {

    fun showStbPinDialog(externalUid: String)

}
