/*
 * JSON body of both PIN changes, parental and payment: new and old PIN.
 */
package co.dalmelor.ott.service.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ChangePinRequest(val newPin: String, val oldPin: String)
