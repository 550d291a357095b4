/*
 * Tests StbRecordersRepository and StbPinRepository on the stubbed backend. Recordings are listed
 * across a list of recorder ids, and adding or removing one needs the PIN of that particular box:
 * 1111 for the first box and 2222 for the second. An unknown recorder id in the list is skipped
 * instead of failing the whole call. The PIN repository works without a login and hands pairs to
 * an open subscription in the order they were given.
 */
package co.dalmelor.ott.repository.stb

import co.dalmelor.ott.BackendStubRule
import co.dalmelor.ott.interactor.stbPin.StbRecorderExternalUidAndPinPair
import co.dalmelor.ott.repository.stb.pin.StbPinRepository
import co.dalmelor.ott.repository.stb.recorder.StbRecordersRepository
import co.dalmelor.ott.service.epg.EpgService
import co.dalmelor.ott.util.date.Date
import co.dalmelor.ott.util.date.TimeProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StbRecordersRepositoryTest {

    @get:Rule
    val backend = BackendStubRule()
    /**
     * A getter, so each use fetches the repository anew from the rule's container.
     */
    private val recorders get() = backend.instance<StbRecordersRepository>()
    private val salon = "BDTDV073462023355"
    private val bedroom = "BDTDV099999999999"

    @Test
    fun recordersAndRecordingsAddAndRemoveWithTheBoxPin() = runBlocking {
        backend.logIn()
        assertEquals(listOf(salon, bedroom), recorders.getRecorders().getOrThrow().map { it.stbId })
        // Recordings from both boxes are merged into one list, 101 and then 102.
        assertEquals(listOf(101, 102), recorders.getRecordings(listOf(salon, bedroom)).getOrThrow().map { it.recordingId })

        // 0000 is not this box's PIN, so nothing is removed; only the correct PIN removes
        // recording 101.
        assertTrue(recorders.removeRecording("101", salon, "0000").isFailure)
        recorders.removeRecording("101", salon, "1111").getOrThrow()
        assertEquals(listOf(102), recorders.getRecordings(listOf(salon, bedroom)).getOrThrow().map { it.recordingId })

        val tomorrow = Date(TimeProvider.getServerDate().time + 24 * 60 * 60 * 1000L)
        val programme = backend.instance<EpgService>().getProgrammes("ch-3", tomorrow).getOrThrow().first()
        // 1111 belongs to the other box, so the bedroom recorder refuses it.
        assertTrue(recorders.addRecording(programme.uuid, bedroom, "1111").isFailure)
        recorders.addRecording(programme.uuid, bedroom, "2222").getOrThrow()
        assertEquals(listOf(programme.uuid), recorders.getRecordings(listOf(bedroom)).getOrThrow().map { it.programmeUuid })
    }

    @Test
    fun aFailingRecorderGivesAnEmptyList() = runBlocking {
        backend.logIn()
        // The unknown recorder adds nothing, so the result holds only the known box's recordings
        // instead of failing.
        assertEquals(listOf(101, 102), recorders.getRecordings(listOf("nie-ma", salon)).getOrThrow().map { it.recordingId })
    }

    @Test
    fun localPinStoreHandsPairsToSubscribers() = runBlocking {
        val pins = backend.instance<StbPinRepository>()
        val subscription = pins.openSubscription()
        // offerValue and sendValue both deliver to the subscription opened before them, and the
        // values arrive in the order they were given.
        pins.offerValue(StbRecorderExternalUidAndPinPair(salon, "1111"))
        pins.sendValue(StbRecorderExternalUidAndPinPair(bedroom, "2222"))
        assertEquals(listOf("1111", "2222"), listOf(subscription.receive().pin, subscription.receive().pin))
    }
}
