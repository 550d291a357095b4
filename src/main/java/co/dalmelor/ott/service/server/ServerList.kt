/*
 * Serializable wrapper whose content holds the servers.
 */
package co.dalmelor.ott.service.server

import kotlinx.serialization.Serializable

@Serializable
data class ServerList(val content: List<Server>)
