package co.dalmelor.ott

import co.dalmelor.stub.BackendStub
import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.service.login.AccountService
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Starts a fresh backend stand-in on a free port for each test and points the app at it.
 */
class BackendStubRule : ExternalResource() {

    lateinit var stub: BackendStub

    override fun before() {
        stub = BackendStub.start()
        System.setProperty("vectra.baseUrl", stub.baseUrl)
    }

    override fun after() = stub.stop()

    inline fun <reified T : Any> instance(): T = KodeinProvider.kodein.direct.instance()

    fun logIn(login: String = "jan", password: String = "tajne1") =
        runBlocking { instance<AccountService>().logIn(login, password).getOrThrow() }
}
