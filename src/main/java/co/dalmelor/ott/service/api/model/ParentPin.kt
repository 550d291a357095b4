/*
 * Body of unlockParentalControl, sent as {"pin":...} with no other field.
 */
package co.dalmelor.ott.service.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ParentPin(val pin: String)
