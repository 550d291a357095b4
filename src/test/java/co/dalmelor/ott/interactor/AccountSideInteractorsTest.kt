/*
 * Exercises the account-side interactors against the stubbed backend that BackendStubRule holds,
 * and each test logs in first so every call carries a session. One test lists reminders with their
 * channels, then removes a batch that contains an unknown id. The other covers diagnostics,
 * prefetching and both PIN changes, then stops the stub so the same interactors must return failed
 * Results.
 */
package co.dalmelor.ott.interactor

import co.dalmelor.ott.BackendStubRule
import co.dalmelor.ott.interactor.diagnosctis.DiagnosticInteractor
import co.dalmelor.ott.interactor.myAccount.pin.ChangePinInteractor
import co.dalmelor.ott.interactor.prefetch.PrefetchInteractor
import co.dalmelor.ott.interactor.reminders.RemindersInteractor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountSideInteractorsTest {

    @get:Rule
    val backend = BackendStubRule()

    @Test
    fun remindersListedWithChannelsAndRemovedWithFailuresReported() = runBlocking {
        backend.logIn()
        val interactor = backend.instance<RemindersInteractor>()
        val reminders = interactor.getReminders().getOrThrow()
        // The pairs come back in the stub's order, and each reminder also carries the time left
        // until its programme starts.
        assertEquals(listOf("Film wieczorny" to "ch-1", "Klasyka kina" to "ch-3"), reminders.map { it.title to it.channelUuid })
        assertTrue(reminders.all { it.programmeStartRemainingTime != null })
        // The batch mixes a known id with 999, and the call reports failure, yet the next listing
        // shows only 502, so the known id is still removed.
        assertTrue(interactor.removeReminders(listOf(501L, 999L)).isFailure)
        assertEquals(listOf(502L), interactor.getReminders().getOrThrow().map { it.id })
    }

    @Test
    fun diagnosticsPrefetchAndPinChanges() = runBlocking {
        backend.logIn()
        val diagnostics = backend.instance<DiagnosticInteractor>()
        assertEquals("jan", diagnostics.getUserNumber().getOrThrow())
        assertEquals(listOf("API", "CDN"), diagnostics.downloadServers().getOrThrow().map { it.name })

        val prefetch = backend.instance<PrefetchInteractor>()
        prefetch.fetchAllChannels().getOrThrow()
        prefetch.fetchCurrentProgrammes().getOrThrow()

        val pins = backend.instance<ChangePinInteractor>()
        // The second argument is the current PIN: 0000 is rejected and 1234 is accepted, so the
        // stub checks the old PIN before replacing it.
        assertTrue(pins.onParentalControlPinChanged("9999", "0000").isFailure)
        pins.onParentalControlPinChanged("9999", "1234").getOrThrow()
        pins.onPaymentPinChanged("8888", "4321").getOrThrow()

        // Once stop() is called the stub no longer answers, so these calls must come back as
        // failed Results rather than throw.
        backend.stub.stop()
        assertTrue(prefetch.fetchCurrentProgrammes().isFailure)
        assertTrue(backend.instance<RemindersInteractor>().getReminders().isFailure)
    }
}
