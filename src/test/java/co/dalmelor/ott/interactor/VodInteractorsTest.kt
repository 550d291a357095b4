/*
 * Tests the VOD details and VOD list interactors on the stubbed backend. The details test covers a
 * paid movie, a free series with its seasons, an unknown uuid, genre listings, recommendations,
 * the favourite toggle and the best promotion. The list test pages and sorts items by group, genre
 * and type, reads the available and available-favourite sections, and checks that sendSorting
 * reaches subscribers of the sorting repository. The last test shows that an account with nothing
 * available gets a null section.
 */
package co.dalmelor.ott.interactor

import co.dalmelor.ott.BackendStubRule
import co.dalmelor.ott.interactor.vodDetails.VodDetailsInteractor
import co.dalmelor.ott.interactor.vodList.VodListInteractor
import co.dalmelor.ott.repository.base.ChannelListenerRepository
import co.dalmelor.ott.di.KodeinTags
import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.service.api.model.sorting.SortingDirection
import co.dalmelor.ott.service.api.model.sorting.SortingOrder
import co.dalmelor.ott.service.vod.model.VodType
import co.dalmelor.ott.vectra.usecase.vodSorting.orderAndDirection.model.VodSorting
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VodInteractorsTest {

    @get:Rule
    val backend = BackendStubRule()

    @Test
    fun movieAndSeriesDetailsWithGenreRecommendationsFavouritesAndPromotion() = runBlocking {
        backend.logIn()
        val interactor = backend.instance<VodDetailsInteractor>()
        val movie = interactor.getVodDetails("vod-1").getOrThrow()
        assertEquals("Podróż na północ", movie.vod.title)
        // isPaid separates the movie, which must be paid for, from the free series.
        assertTrue(movie.isPaid())
        val series = interactor.getSeriesDetails("vod-2").getOrThrow()
        assertFalse(series.isPaid())
        assertEquals(listOf("Sezon 1", "Sezon 2"), series.seasons.map { it.title })
        assertTrue(interactor.getVodDetails("nie-ma").isFailure)

        // Genre "3" returns three titles here, in alphabetical order.
        assertEquals(listOf("Mały miś", "Podróż na północ", "Technicy"), interactor.getVodsFromGenre("3").getOrThrow().map { it.title })
        assertEquals(listOf("vod-1"), interactor.downloadVodRecommendations("vod-3", VodType.MOVIE).getOrThrow().map { it.uuid })

        assertFalse(interactor.getFavouriteStatus("vod-3").getOrThrow())
        // The toggle returns the new state, true after turning the favourite on, and the next
        // status read agrees with it.
        assertTrue(interactor.toggleFavouriteState("vod-3").getOrThrow())
        assertTrue(interactor.getFavouriteStatus("vod-3").getOrThrow())

        // The series has a 50 percent promotion, while the movie has none, which shows as null
        // rather than as a failure.
        assertEquals(50, interactor.getBestPromotion(series.vod)!!.discountPercent)
        assertNull(interactor.getBestPromotion(movie.vod))
    }

    @Test
    fun vodListsBySectionGenreAndSorting() = runBlocking {
        backend.logIn()
        val interactor = backend.instance<VodListInteractor>()
        // Group 4 sorted by title in descending order gives vod-2, vod-1, vod-3; the call below
        // leaves sorting at its default and passes limit 2 with offset 1.
        assertEquals(listOf("vod-2", "vod-1", "vod-3"),
            interactor.getSectionItemsForGroupId(4, 10, 0, SortingOrder.TITLE, SortingDirection.DESCENDING).getOrThrow().map { it.uuid })
        assertEquals(listOf("vod-2", "vod-3"), interactor.getSectionItemsForGroupId(4, 2, 1).getOrThrow().map { it.uuid })
        assertEquals(listOf("vod-1"), interactor.getSectionItemsForGenreId("3", VodType.MOVIE, 10, 0).getOrThrow().map { it.uuid })
        // VodType.VOD with no genre covers all four items, here by year in ascending order; the
        // genre filter "3" below narrows this to three items, newest added first.
        assertEquals(listOf("vod-2", "vod-1", "vod-3", "vod-4"),
            interactor.getVodList(VodType.VOD, null, SortingOrder.YEAR, SortingDirection.ASCENDING, 10, 0).getOrThrow().map { it.uuid })
        assertEquals(listOf("vod-3", "vod-1", "vod-2"),
            interactor.getVodList(VodType.VOD, "3", SortingOrder.ADD_TIME, SortingDirection.DESCENDING, 10, 0).getOrThrow().map { it.uuid })

        // Available VODs are vod-1 and vod-3; the favourite variant narrows this to vod-1, and
        // both sections come wrapped as nullable values.
        assertEquals(listOf("vod-1", "vod-3"), interactor.getAvailableVodsSection().getOrThrow()!!.items.map { it.uuid })
        assertEquals(listOf("vod-1"), interactor.getAvailableFavouriteVodsSection().getOrThrow()!!.items.map { it.uuid })

        // The repository is looked up by its Kodein tag, and the subscription is opened before
        // sending so that the value sent below is received.
        val sortings = KodeinProvider.kodein.direct.instance<ChannelListenerRepository<VodSorting>>(tag = KodeinTags.VOD_SORTING_REPOSITORY)
            .openSubscription()
        interactor.sendSorting(VodSorting(SortingOrder.YEAR, SortingDirection.DESCENDING))
        assertEquals(SortingOrder.YEAR, sortings.receive().order)
    }

    @Test
    fun noAvailableVodsGiveNoSection() = runBlocking {
        // For this account nothing qualifies, so the call succeeds with null instead of an empty
        // section or a failure.
        backend.logIn("anna", "haslo2")
        assertNull(backend.instance<VodListInteractor>().getAvailableFavouriteVodsSection().getOrThrow())
    }
}
