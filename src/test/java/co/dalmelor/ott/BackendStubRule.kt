package co.dalmelor.ott

import co.dalmelor.stub.BackendStub
import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.service.login.AccountService
import kotlinx.coroutines.runBlocking
import android.os.Looper
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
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

    /**
     * Runs the main looper until the condition holds, while the app talks to the stand-in.
     */
    fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met in time")
    }

    fun logIn(login: String = "jan", password: String = "tajne1") =
        runBlocking { instance<AccountService>().logIn(login, password).getOrThrow() }
}
