/*
 * Implements the diagnostic calls by unwrapping service results: servers come from the API client,
 * the user number from account details, and update calls are delegated to the injected update
 * interactor.
 */
package co.dalmelor.ott.interactor.diagnosctis

import co.dalmelor.ott.interactor.update.UpdateInteractor
import co.dalmelor.ott.service.api.client.api.ApiClientService
import co.dalmelor.ott.service.login.AccountService
import co.dalmelor.ott.service.server.Server

class DiagnosticsInteractorImpl(
    private val apiClientService: ApiClientService,
    private val updateInteractor: UpdateInteractor,
    private val accountService: AccountService
) : DiagnosticInteractor, UpdateInteractor by updateInteractor {

    /**
     * A failed getServers result passes through unchanged, and mapCatching turns any exception
     * thrown while reading content into a failure.
     */
    override suspend fun downloadServers(): Result<List<Server>> =
        apiClientService.getServers().mapCatching {
            it.content
        }

    /**
     * The user number is the login field of the account details.
     */
    override suspend fun getUserNumber(): Result<String> =
        accountService.getUserDetails().mapCatching {
            it.login
        }

}
