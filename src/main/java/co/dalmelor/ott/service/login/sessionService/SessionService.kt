/*
 * Contract for the session token and rating, implemented by AuthenticationSaverImpl, which saves a
 * new token only on completeLogInProcess.
 */
package co.dalmelor.ott.service.login.sessionService

interface SessionService {

    val token: String?

    var rating: Int?

    fun hasToken(): Boolean

    fun setAuthentication(authentication: Authentication)

    fun changeAuthentication(authentication: Authentication)

    fun completeLogInProcess()

    fun clearSession()
}
