/*
 * Checks that SectionsInteractor turns each group of the start screen into a section with the
 * right kind of element. downloadGroups lists the groups, and downloadSection fills one from page
 * 0; the test casts the elements to Channel, Programme, Vod or ProgrammeTile according to the
 * group's name. The second test logs in as another account to get empty virtual sections, then
 * stops the stub to show that sections fed by the backend fail rather than come back empty.
 */
package co.dalmelor.ott.interactor

import co.dalmelor.ott.BackendStubRule
import co.dalmelor.ott.interactor.shared.section.SectionsInteractor
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile
import co.dalmelor.ott.vectra.usecase.shared.sections.RecommendationsSection
import co.dalmelor.ott.util.date.TimeProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SectionsInteractorTest {

    @get:Rule
    val backend = BackendStubRule()
    /**
     * A getter, so each use asks the container again and gets the instance the rule has set up.
     */
    private val interactor get() = backend.instance<SectionsInteractor>()

    @Test
    fun homeSectionsOfEveryKind() = runBlocking {
        // Taken before logIn, so every programme on air must end after this moment and must start
        // no later than the moment of the check.
        val asked = TimeProvider.getServerDate()
        backend.logIn()
        val groups = interactor.downloadGroups("start").getOrThrow()
        val sections = groups.associate { it.name to interactor.downloadSection(it, 0).getOrThrow() }

        assertEquals(listOf("ch-2"), sections.getValue("Ulubione kanały").elements.map { (it as Channel).uuid })
        val onAir = sections.getValue("Teraz na kanałach")
        assertEquals(3, onAir.elements.size)
        // Three channels are on air, and each programme shown spans the present moment.
        assertTrue(onAir.elements.all { (it as Programme).since <= TimeProvider.getServerDate() && it.till > asked })
        val promoted = sections.getValue("Polecane filmy")
        // This group gives the recommendations subtype of section, not a plain one.
        assertTrue(promoted is RecommendationsSection)
        assertEquals(listOf("vod-1", "vod-3"), promoted.elements.map { (it as Vod).uuid })
        // Elements in this group are plain values; here the single one equals the key passed to
        // downloadGroups.
        assertEquals(listOf("start"), sections.getValue("Aplikacje").elements)
        assertEquals(listOf("Klasyka kina"), sections.getValue("Moje nagrania").elements.map { (it as ProgrammeTile).title })
        assertEquals(listOf("vod-1", "vod-3"), sections.getValue("Dostępne filmy").elements.map { (it as Vod).uuid })
        assertEquals(listOf("vod-2"), sections.getValue("Ulubione seriale").elements.map { (it as Vod).uuid })
    }

    @Test
    fun emptyVirtualSectionsAndFailingSourcesAreFailures() = runBlocking {
        backend.logIn("anna", "haslo2")
        val groups = interactor.downloadGroups("start").getOrThrow().associateBy { it.name }
        // For this account the favourites and recordings sections are empty, and an empty virtual
        // section is reported as a failure rather than as an empty list.
        assertTrue(interactor.downloadSection(groups.getValue("Ulubione kanały"), 0).isFailure)
        assertTrue(interactor.downloadSection(groups.getValue("Moje nagrania"), 0).isFailure)
        // After the stub stops, sections that need the backend fail too.
        backend.stub.stop()
        assertTrue(interactor.downloadSection(groups.getValue("Dostępne filmy"), 0).isFailure)
        assertTrue(interactor.downloadSection(groups.getValue("Teraz na kanałach"), 0).isFailure)
    }
}
