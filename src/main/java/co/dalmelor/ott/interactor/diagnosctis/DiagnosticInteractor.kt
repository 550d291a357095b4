/*
 * Declares diagnostic calls for the user's number and the server list, on top of every inherited
 * update operation.
 */
package co.dalmelor.ott.interactor.diagnosctis

import co.dalmelor.ott.interactor.update.UpdateInteractor
import co.dalmelor.ott.service.server.Server

interface DiagnosticInteractor : UpdateInteractor {

    suspend fun getUserNumber(): Result<String>

    suspend fun downloadServers():  Result<List<Server>>

}
