/*
 * Answer of enabling or unlocking parental control: a token and a rating.
 */
package co.dalmelor.ott.service.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ParentalControlResponse(val token: String, val rating: Int)
