/*
 * Exercises SectionsService in Robolectric against the backend rule, after a log in each time. The
 * first test reads the groups of the "home" label and checks each kind of section: live channels
 * with their availability, programmes airing now, banners, and a page of VODs. It also checks that
 * an unknown id fails. The second test turns on hiding of unavailable channels and checks that the
 * EPG section then drops them.
 */
package co.dalmelor.ott.service.section

import co.dalmelor.ott.BackendStubRule
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.login.AccountService
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.service.section.model.Banner
import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.service.vod.model.VodType
import co.dalmelor.ott.util.date.TimeProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SectionsServiceTest {

    @get:Rule
    val backend = BackendStubRule()
    /**
     * A getter, so the service is looked up on each access rather than once when the test object
     * is built, before the rule has applied.
     */
    private val sections get() = backend.instance<SectionsService>()

    @Test
    fun groupsAndSectionsOfEachKindWithAvailability() = runBlocking {
        // Taken before logging in. Every EPG programme must have started by a later server time
        // and still run past this one, so it is airing now.
        val asked = TimeProvider.getServerDate()
        backend.logIn()
        assertEquals(listOf("Na żywo", "Teraz w TV", "Polecamy", "Filmy"), sections.getGroups("home").getOrThrow().map { it.name })

        val live = sections.getSection(1, "Na żywo", 10, 0).getOrThrow()
        assertTrue(live.isLiveSection)
        val channels = live.elements.map { it as Channel }
        assertEquals(listOf("ch-1", "ch-2", "ch-3"), channels.map { it.uuid })
        assertEquals(listOf(true, true, false), channels.map { it.isAvailable() })

        val epg = sections.getSection(2, "Teraz w TV", 10, 0).getOrThrow()
        assertTrue(epg.isLiveEpgProgrammeSection)
        assertEquals(3, epg.elements.size)
        assertTrue(epg.elements.all { (it as Programme).since <= TimeProvider.getServerDate() && it.till > asked })

        assertEquals(listOf("Nowości w katalogu"), sections.getSection(3, "Polecamy", 10, 0).getOrThrow().elements.map { (it as Banner).title })

        // Asking with 2 and 1 must give vod-2 and vod-3, and only vod-3 is paid.
        val vods = sections.getSection(4, "Filmy", 2, 1).getOrThrow()
        assertEquals(VodType.SERIES, vods.vodType)
        assertEquals(listOf("vod-2" to false, "vod-3" to true), vods.elements.map { (it as Vod).uuid to it.isPaid() })
        // A group id with no section must come back as a failed Result, not as an exception.
        assertTrue(sections.getSection(99, "?", 10, 0).isFailure)
    }

    @Test
    fun hiddenUnavailableChannelsLeaveTheEpgSection() = runBlocking {
        backend.logIn()
        // With hiding on, programmes of ch-3 must leave the section. ch-3 is the channel reported
        // unavailable in the first test.
        backend.instance<AccountService>().setHideUnavailableChannelsState(true).getOrThrow()
        val epg = sections.getSection(2, "Teraz w TV", 10, 0).getOrThrow()
        assertEquals(setOf("ch-1", "ch-2"), epg.elements.map { (it as Programme).parentUuid }.toSet())
    }
}
