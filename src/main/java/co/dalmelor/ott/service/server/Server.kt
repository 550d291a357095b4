/*
 * Serializable server entry pairing a name with a URL.
 */
package co.dalmelor.ott.service.server

import kotlinx.serialization.Serializable

@Serializable
data class Server(val name: String, val url: String)
