/*
 * A cookie's name, value and domain, decoded from getPlayerCookies answers.
 */
package co.dalmelor.ott.service.api.client.player

import kotlinx.serialization.Serializable

@Serializable
data class PlayerCookie(val name: String, val value: String, val domain: String)
