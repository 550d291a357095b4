/*
 * Covers the EPG-for-channel and programme-details interactors on the stubbed backend. The first
 * test looks up channels, reads the next day's schedule, toggles a favourite, plants a recording
 * through StbRecordersRepository and checks which programmes count as planned, then checks how
 * progress is clamped. The second test loads a programme with its channel, rejects an unknown uuid
 * and checks the observer lists: registering the same observer twice still gives one notification,
 * and removing it stops further ones.
 */
package co.dalmelor.ott.interactor

import co.dalmelor.ott.BackendStubRule
import co.dalmelor.ott.interactor.epgForChannel.EpgForChannelInteractor
import co.dalmelor.ott.interactor.epgList.observer.EpgListTapObserver
import co.dalmelor.ott.interactor.programme.ProgrammeDetailsInteractor
import co.dalmelor.ott.interactor.programme.ProgrammeDetailsObserver
import co.dalmelor.ott.repository.stb.recorder.StbRecordersRepository
import co.dalmelor.ott.service.programme.model.ProgrammeDetails
import co.dalmelor.ott.util.date.Date
import co.dalmelor.ott.util.date.TimeProvider
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EpgAndProgrammeInteractorsTest {

    @get:Rule
    val backend = BackendStubRule()

    @Test
    fun epgForOneChannelWithFavouritesPlannedRecordingsAndProgress() = runBlocking {
        backend.logIn()
        val interactor = backend.instance<EpgForChannelInteractor>()
        assertEquals("Kino Nocne", interactor.getChannelById("ch-3").getOrThrow().title)
        assertTrue(interactor.getChannelById("nie-ma").isFailure)

        // Tomorrow is server time plus 86,400,000 ms, so the schedule comes from a day whose
        // programmes still lie ahead and can take a recording.
        val tomorrow = Date(TimeProvider.getServerDate().time + 24 * 60 * 60 * 1000L)
        val programmes = interactor.getProgrammesForDateAndId(tomorrow, "ch-3").getOrThrow()
        assertEquals("Klasyka kina", programmes.first().title)

        assertFalse(interactor.getFavouriteStatusForChannel("ch-3").getOrThrow())
        assertTrue(interactor.toggleFavouriteStateForChannel("ch-3").getOrThrow())
        assertTrue(interactor.getFavouriteStatusForChannel("ch-3").getOrThrow())

        // The copy keeps the first programme's fields but takes a uuid for an earlier date; it
        // goes in alongside the real list and must not appear among the planned ids.
        val past = programmes.first().let { it.copy(uuid = "ch-3-20200101-0000") }
        // This recorder id with PIN 1111 is a pair the stub accepts, and
        // StbRecordersRepositoryTest removes a recording with the same pair.
        backend.instance<StbRecordersRepository>().addRecording(programmes[1].uuid, "BDTDV073462023355", "1111").getOrThrow()
        // Only programmes[1] got a recording, so both the first programme and the copied one are
        // filtered out.
        assertEquals(listOf(programmes[1].uuid), interactor.getPlannedForRecordingProgrammeIds(programmes + past).getOrThrow())

        val now = TimeProvider.getServerDate().time
        // Start and end lie 600,000,000 ms either side of now, so elapsed time is half the span:
        // 600e6 / 1.2e9 = 0.5, with 0.01 tolerance because the clock moves between calls.
        assertEquals(0.5, interactor.getProgress(Date(now - 600_000_000), Date(now + 600_000_000)), 0.01)
        // A range wholly in the past gives exactly 1.0 and one wholly in the future gives exactly
        // 0.0, so progress is clamped to the range 0 to 1.
        assertEquals(1.0, interactor.getProgress(Date(now - 2000), Date(now - 1000)), 0.0)
        assertEquals(0.0, interactor.getProgress(Date(now + 1000), Date(now + 2000)), 0.0)
    }

    @Test
    fun programmeDetailsWithChannelAndItsObservers() = runBlocking {
        backend.logIn()
        val interactor = backend.instance<ProgrammeDetailsInteractor>()
        // The uuid comes from today's real ch-1 schedule, so both details and channel resolve,
        // while the hand-made uuid checked below fails.
        val uuid = backend.instance<EpgForChannelInteractor>().getProgrammesForDateAndId(TimeProvider.getServerDate(), "ch-1").getOrThrow()[1].uuid
        val (channel, details) = interactor.getProgrammeDetailsAndChannelPair(uuid).getOrThrow()
        assertEquals("Jedynka", channel!!.title)
        assertEquals("Film wieczorny", details.title)
        assertTrue(interactor.getProgrammeDetailsAndChannelPair("ch-1-20200101-0030").isFailure)

        val downloaded = mutableListOf<ProgrammeDetails>()
        val observer = object : ProgrammeDetailsObserver {
            override fun onProgrammeDownloaded(programme: ProgrammeDetails) { downloaded.add(programme) }
        }
        interactor.addObserver(observer)
        // The same observer is added twice, yet the list below holds details only once, and the
        // notify after removal adds nothing.
        interactor.addObserver(observer)
        interactor.notifyAllObserversAboutDownloadedProgrammeDetails(details)
        interactor.removeObserver(observer)
        interactor.notifyAllObserversAboutDownloadedProgrammeDetails(details)
        assertEquals(listOf(details), downloaded)

        var tapped: ProgrammeTile? = null
        interactor.addTapObserver(object : EpgListTapObserver {
            override fun onTapProgrammeTile(programmeTile: ProgrammeTile) { tapped = programmeTile }
        })
        // The tile is built from the details and the channel, and the tap observer receives it
        // with the channel title unchanged.
        val tile = ProgrammeTile.from(details, channel)
        interactor.notifyAllTapObservers(tile)
        assertEquals("Jedynka", tapped!!.channelTitle)
    }
}
