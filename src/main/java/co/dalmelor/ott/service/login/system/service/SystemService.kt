/*
 * Stores the system value taken from a login response.
 */
package co.dalmelor.ott.service.login.system.service

import co.dalmelor.ott.service.login.model.loginResponse.LoginResponse

interface SystemService {

    fun setSystem(response: LoginResponse)
}
