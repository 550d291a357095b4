package co.dalmelor.ott

import co.dalmelor.stub.BackendStub
import org.junit.rules.ExternalResource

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
}
