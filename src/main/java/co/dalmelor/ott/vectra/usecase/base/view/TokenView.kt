/*
 * Registers a callback that receives the notification token as a string once it is obtained.
 */
package co.dalmelor.ott.vectra.usecase.base.view

interface TokenView {

    fun setOnNotificationTokenObtainedAction(action: (String) -> Unit)

}
