/*
 * Anything that carries a session token; LoginResponse and AuthenticationImpl implement it.
 */
package co.dalmelor.ott.service.login.sessionService

interface Authentication {
    val token: String
}
