/*
 * Exercises EpgService and the caches behind it on the stubbed backend. It covers channel lookup
 * and availability, channels grouped by genre with a favourites group at the end, a day's schedule
 * per channel, the programmes on air at a given moment, and programme details with later
 * emissions. It also checks that a favourite toggled on the server and then written to the channel
 * repository appears in the favourites group at once and again after the channel cache throttle
 * has passed. The last test fills EpgCache directly and shows that replacing a channel's
 * programmes with an empty list removes its ongoing programme.
 */
package co.dalmelor.ott.service.epg

import co.dalmelor.ott.BackendStubRule
import co.dalmelor.ott.di.KodeinConstants
import co.dalmelor.ott.repository.channel.repository.ChannelRepository
import co.dalmelor.ott.repository.genre.GenreRepository
import co.dalmelor.ott.service.ProductType
import co.dalmelor.ott.service.epg.caches.EpgCache
import co.dalmelor.ott.service.favourite.FavouritesService
import co.dalmelor.ott.service.login.AccountService
import co.dalmelor.ott.util.date.TimeProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EpgServiceTest {

    @get:Rule
    val backend = BackendStubRule()
    /**
     * A getter, so each use takes the service from the rule's container.
     */
    private val epg get() = backend.instance<EpgService>()

    @Test
    fun channelsByUuidFilteredAndPerGenreWithFavourites() = runBlocking {
        backend.logIn()
        assertEquals("Jedynka", epg.getChannel("ch-1").getOrThrow().title)
        assertTrue(epg.getChannel("ch-1").getOrThrow().isAvailable())
        // ch-3 exists but is not available; the player and section tests rely on this.
        assertFalse(epg.getChannel("ch-3").getOrThrow().isAvailable())
        assertTrue(epg.getChannel("nie-ma").isFailure)
        assertEquals(setOf("ch-1", "ch-2", "ch-3"), epg.getChannelsFiltered().getOrThrow().map { it.uuid }.toSet())

        val perGenre = epg.getChannelsPerGenreForAllGenres().getOrThrow()
        // Genres keep the stub's order, with GLOBAL_FAVOURITES added last; ch-2 is already a
        // favourite, so it appears both under Sport and in that last group.
        assertEquals(listOf("Informacje", "Sport", "Filmy", "GLOBAL_FAVOURITES"), perGenre.map { it.genre.name })
        assertEquals(listOf(listOf("ch-1"), listOf("ch-2"), listOf("ch-3"), listOf("ch-2")), perGenre.map { g -> g.channels.map { it.uuid } })
        // GenreRepository returns the same names in the same order, favourites group included.
        assertEquals(perGenre.map { it.genre.name }, backend.instance<GenreRepository>().getAllGenres().getOrThrow().map { it.name })

        // As the more-options toggle does: the server's favourites, then the channel's flag.
        val favourite = backend.instance<FavouritesService>().toggleFavoriteState("ch-1", ProductType.CHANNEL).getOrThrow()
        backend.instance<ChannelRepository>().updateChannelFavouriteState("ch-1", favourite)
        // A local suspend function, so the same lookup can run twice: once right away and once
        // after the throttle.
        suspend fun favourites() = epg.getChannelsPerGenreForAllGenres().getOrThrow().last().channels.map { it.uuid }
        assertEquals(listOf("ch-1", "ch-2"), favourites())
        // The constant is multiplied by 1000 to get milliseconds, so sleeping one full throttle
        // period lets the channel cache download again, and the favourite must survive that new
        // download.
        Thread.sleep(KodeinConstants.CHANNEL_CACHE_DOWNLOAD_THROTTLE * 1000)
        assertEquals(listOf("ch-1", "ch-2"), favourites())
    }

    @Test
    fun epgOfOneAndAllChannelsForADay() = runBlocking {
        backend.logIn()
        val today = TimeProvider.getServerDate()
        val programmes = epg.getProgrammes("ch-1", today).getOrThrow()
        assertEquals(listOf("Wiadomości", "Film wieczorny", "Pogoda"), programmes.take(3).map { it.title })
        // The day's schedule starts and ends at midnight, and the check below shows there are no
        // gaps between neighbouring programmes.
        assertTrue(programmes.first().sinceRaw.endsWith(" 00:00:00") && programmes.last().tillRaw.endsWith(" 00:00:00"))
        assertTrue(programmes.all { it.channelUuid == "ch-1" })
        assertTrue(programmes.zipWithNext().all { (a, b) -> a.till == b.since })

        val all = epg.getProgrammesAtGivenDayForAllChannels(today).getOrThrow()
        assertEquals(listOf("ch-1", "ch-2", "ch-3", "ch-4"), all.map { it.channel.uuid })
        // Each day group holds only its own channel's programmes, and every programme's deep link
        // matches the deep link in its channel's context.
        all.forEach { day -> assertTrue(day.programmes.all { it.channelUuid == day.channel.uuid && it.deepLink == day.channel.context.deepLink }) }
    }

    @Test
    fun programmeOnAirAtATimeHidesUnavailableChannelsWhenAsked() = runBlocking {
        backend.logIn()
        val now = TimeProvider.getServerDate()
        val onAir = epg.getProgrammeAtSpecificTimeAtAllChannels(now).getOrThrow()
        assertEquals(listOf("ch-1", "ch-2", "ch-3", "ch-4"), onAir.map { it.channel.uuid })
        assertTrue(onAir.all { it.programme!!.isOngoingAtTime(now) })
        assertEquals(onAir.map { it.programme!!.uuid },
            epg.getProgrammeAtSpecificTimeAtAllChannelsNoSegmentDownload(now).getOrThrow().map { it.programme!!.uuid })

        backend.instance<AccountService>().setHideUnavailableChannelsState(true).getOrThrow()
        // Once hide-unavailable is on, ch-3 drops out; the call by ids below also skips the
        // unknown id nie-ma instead of failing.
        assertEquals(listOf("ch-1", "ch-2", "ch-4"), epg.getProgrammeAtSpecificTimeAtAllChannels(now).getOrThrow().map { it.channel.uuid })
        assertEquals(listOf("ch-2"), epg.getProgrammeAtSpecificTimeAtChannels(listOf("ch-2", "nie-ma"), now).getOrThrow().map { it.channel.uuid })
    }

    @Test
    fun programmeAndItsDetails() = runBlocking {
        // There is no logIn here, so the schedule and details are fetched without a session.
        val programme = epg.getProgrammes("ch-2", TimeProvider.getServerDate()).getOrThrow()[2]
        assertEquals(programme.title, epg.getProgramme(programme.uuid).getOrThrow().title)
        val details = epg.getProgrammeDetails(programme.uuid).getOrThrow()
        assertEquals("Mecz ligowy", details.title)
        assertEquals("Sport", details.subtitle)
        assertEquals(3, details.emissions.size)
        // The other emissions share the title and start no earlier than this one ends.
        assertTrue(details.emissions.all { it.title == details.title && it.since >= details.till })
        assertTrue(epg.getProgramme("ch-2-20261301-0000").isFailure)
    }

    @Test
    fun epgCacheKeepsChannelsProgrammes() = runBlocking {
        val cache = backend.instance<EpgCache>()
        val channels = backend.instance<ChannelRepository>().getAllChannels().getOrThrow()
        cache.addIfNotPresent(channels)
        // Adding the same channels twice still leaves four, so addIfNotPresent skips channels
        // already in the cache.
        cache.addIfNotPresent(channels)
        assertEquals(4, cache.getChannels().size)
        val ongoing = cache.getOngoingProgramme("ch-1")!!
        assertTrue(ongoing.isOngoing())
        // Looking up the programme by uuid and channel gives back the same object the ongoing
        // lookup returned.
        assertEquals(ongoing, cache.getProgramme(ongoing.uuid, "ch-1"))
        assertTrue(cache.isCurrentlyShowingProgrammeOngoing("ch-1"))
        assertEquals(listOf(ongoing), cache.getProgrammes(ongoing.since, ongoing.till, "ch-1"))

        // Replacing ch-1's programmes with an empty list clears its ongoing programme, while the
        // other three channels keep theirs.
        cache.replace(emptyList(), "ch-1")
        assertNull(cache.getOngoingProgramme("ch-1"))
        assertEquals(3, cache.getOngoingProgrammes().size)
    }
}
