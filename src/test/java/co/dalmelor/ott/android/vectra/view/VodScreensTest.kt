/*
 * Covers the movie, series and kids catalogues: section rows, the tiles in each section, the
 * full-list grid, movie and series details, starting playback and the payment screen. The helpers
 * build on each other. openCatalogue opens a side-menu entry and waits for sections. openDetails
 * then clicks a tile and waits for the details title. openPayment taps a rent or buy button and
 * waits for a filled PaymentFragment. Screens are told apart by the type of activity.screen(). The
 * default account sees a paid movie, the "anna" account an unpaid one, and a refused purchase is
 * checked back through VodDetailsInteractor.
 */
package co.dalmelor.ott.android.vectra.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.BackendStubRule
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.view.activity.drawer.MainActivity
import co.dalmelor.ott.android.vectra.view.payment.PaymentFragment
import co.dalmelor.ott.android.vectra.view.player.PlayerFragment
import co.dalmelor.ott.android.vectra.view.vodDetails.movieDetails.MovieDetailsFragment
import co.dalmelor.ott.android.vectra.view.vodDetails.seriesDetails.SeriesDetailsFragment
import co.dalmelor.ott.android.vectra.view.vodList.VodListFragment
import co.dalmelor.ott.interactor.vodDetails.VodDetailsInteractor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VodScreensTest {

    @get:Rule
    val backend = BackendStubRule()

    private fun MainActivity.sections() = rows(R.id.vodSectionsRv)

    /**
     * first throws when no section has this title and does not retry, so call it only after the
     * sections have loaded.
     */
    private fun MainActivity.section(title: String) = sections().first { it.text(R.id.itemVodSectionTitleTv) == title }

    /**
     * Searches only tiles already laid out in the section's own list.
     */
    private fun MainActivity.openTile(section: String, title: String) =
        section(section).rows(R.id.itemVodSectionRv).first { it.text(R.id.itemVodTitleTv) == title }.performClick()

    private fun openCatalogue(entry: Int, login: String = "jan", password: String = "tajne1") =
        backend.openFromSideMenu(entry, login, password).also { activity -> backend.waitFor { activity.sections().isNotEmpty() } }

    /**
     * apply returns the activity once the tile is open and its title matches, so callers start on
     * loaded details.
     */
    private fun openDetails(entry: Int, section: String, title: String, login: String = "jan", password: String = "tajne1") =
        openCatalogue(entry, login, password).apply {
            openTile(section, title)
            backend.waitFor { text(R.id.vodDetailsTitleTv) == title }
        }

    private fun MainActivity.openPayment(button: Int) {
        click(button)
        // Waits for the product text as well as the fragment type, because the payment fields fill
        // after the fragment appears.
        backend.waitFor { screen() is PaymentFragment && text(R.id.paymentProductTv).isNotEmpty() }
    }

    @Test
    fun aCatalogueShowsTheRowsOfItsTypeAndATileOpensItsDetails() {
        val activity = openCatalogue(R.id.sideMenuSeriesBtn)
        assertEquals("Seriale", activity.text(R.id.vodTitleTv))
        // The series catalogue has a single section, named like the catalogue.
        assertEquals(listOf("Seriale"), activity.sections().map { it.text(R.id.itemVodSectionTitleTv) })
        val row = activity.section("Seriale")
        assertEquals(listOf("Technicy", "Kulisy ligi"), row.rows(R.id.itemVodSectionRv).map { it.text(R.id.itemVodTitleTv) })
        // Each section row carries a button that opens its whole list.
        assertEquals("Wszystkie", row.text(R.id.itemVodSectionAllBtn))

        activity.openTile("Seriale", "Technicy")
        // Checking the title as well as the type makes sure the screen shows the clicked item.
        backend.waitFor { activity.screen() is SeriesDetailsFragment && activity.text(R.id.vodDetailsTitleTv) == "Technicy" }
    }

    @Test
    fun allOpensTheRowsWholeListInAGridWhoseTileOpensDetails() {
        val activity = openCatalogue(R.id.sideMenuMoviesBtn)
        activity.section("Nowości filmowe").findViewById<View>(R.id.itemVodSectionAllBtn).performClick()
        backend.waitFor { activity.screen() is VodListFragment && activity.rows(R.id.vodListRv).isNotEmpty() }
        assertEquals("Nowości filmowe", activity.text(R.id.vodListTitleTv))
        // The full list is laid out as a two-column grid.
        assertEquals(2, (activity.findViewById<RecyclerView>(R.id.vodListRv).layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("Podróż na północ"), activity.rows(R.id.vodListRv).map { it.text(R.id.itemVodTitleTv) })

        activity.rows(R.id.vodListRv).single().performClick()
        backend.waitFor { activity.screen() is MovieDetailsFragment && activity.text(R.id.vodDetailsTitleTv) == "Podróż na północ" }
    }

    @Test
    fun aMoviePaidForPlays() {
        val activity = openDetails(R.id.sideMenuMoviesBtn, "Nowości filmowe", "Podróż na północ")
        // Metadata is a single line of parts joined by " ‧ ".
        assertEquals("Filmy ‧ Polska ‧ 2019", activity.text(R.id.vodDetailsMetadataTv))
        assertEquals("Film drogi.", activity.text(R.id.vodDetailsDescriptionTv))
        // For a paid movie, rent and buy stay hidden and the play button shows instead.
        assertFalse(activity.shown(R.id.vodDetailsRentBtn) || activity.shown(R.id.vodDetailsBuyBtn))
        assertEquals("Odtwórz", activity.text(R.id.movieDetailsPlayBtn))

        activity.click(R.id.movieDetailsPlayBtn)
        backend.waitFor { activity.screen() is PlayerFragment }
        // The player's argument bundle carries the movie's uuid, read back with the player's own
        // reader.
        assertEquals("vod-1", PlayerFragment.readChannelUuidFromBundle(activity.screen()!!.arguments))
    }

    @Test
    fun aMovieNotPaidForOffersOnlyTheRentItHasAPriceFor() {
        // For this unpaid title, play and buy stay hidden while rent shows its price.
        val activity = openDetails(R.id.sideMenuKidsBtn, "Bajki", "Mały miś", "anna", "haslo2")
        assertFalse(activity.shown(R.id.movieDetailsPlayBtn) || activity.shown(R.id.vodDetailsBuyBtn))
        assertEquals("Wypożycz za 3,99 zł", activity.text(R.id.vodDetailsRentBtn))

        activity.openPayment(R.id.vodDetailsRentBtn)
        // Payment fields in order: kind of transaction, product, price and access period, which is
        // 48 hours for this rental.
        assertEquals(listOf("Wypożyczenie", "Mały miś", "Cena wypożyczenia: 3,99 zł", "Dostęp przez 48 godz."),
            listOf(R.id.paymentTitleTv, R.id.paymentProductTv, R.id.paymentPriceTv, R.id.paymentPeriodTv).map { activity.text(it) })
    }

    @Test
    fun buyingASeriesIsRefusedByTheBillingAndShowsTheFailure() {
        val activity = openDetails(R.id.sideMenuSeriesBtn, "Seriale", "Technicy")
        // Buying opens the same payment screen, with an access period of no time limit.
        activity.openPayment(R.id.vodDetailsBuyBtn)
        assertEquals(listOf("Zakup", "Technicy", "Cena zakupu: 29,99 zł", "Dostęp bez limitu czasu", "Zapłać"),
            listOf(R.id.paymentTitleTv, R.id.paymentProductTv, R.id.paymentPriceTv, R.id.paymentPeriodTv, R.id.paymentPayBtn).map { activity.text(it) })

        // The stub's billing refuses the payment. The failure text appears and the interactor
        // still reports the series unpaid.
        activity.click(R.id.paymentPayBtn)
        backend.waitFor { activity.shown(R.id.paymentResultTv) }
        assertEquals("Płatność nie powiodła się", activity.text(R.id.paymentResultTv))
        // getOrThrow fails the test on a request error instead of letting it pass as "not paid".
        assertFalse(runBlocking { backend.instance<VodDetailsInteractor>().getSeriesDetails("vod-2").getOrThrow() }.isPaid())
    }

    @Test
    fun seriesDetailsShowTheSeasonsEpisodesAndPlayTheSelectedOne() {
        val activity = openDetails(R.id.sideMenuSeriesBtn, "Seriale", "Technicy")
        // Each episode row yields its title and action label.
        fun episodes() = activity.rows(R.id.seasonDetailsEpisodesRv).map { it.text(R.id.itemEpisodeTitleTv) to it.text(R.id.itemEpisodeSubtitleTv) }
        backend.waitFor { episodes().isNotEmpty() }
        // Season buttons are plain children of a linear layout, so rows works on it too, and each
        // child is cast to TextView.
        val seasons = activity.rows(R.id.seriesDetailsSeasonsLl)
        assertEquals(listOf("Sezon 1", "Sezon 2"), seasons.map { (it as TextView).text.toString() })
        assertEquals(listOf("Odcinek 1" to "Odtwórz", "Odcinek 2" to "Odtwórz"), episodes())
        assertEquals("Odc. 1. Pierwszy dzień", activity.text(R.id.seasonDetailsEpisodeTitleTv))
        // For this series, neither the season nor the episode rent button is shown.
        assertFalse(activity.shown(R.id.seasonDetailsRentSeasonBtn) || activity.shown(R.id.seasonDetailsRentEpisodeBtn))

        // Selecting an episode changes the detail panel's title and description without leaving
        // the screen.
        activity.rows(R.id.seasonDetailsEpisodesRv)[1].performClick()
        backend.waitFor { activity.text(R.id.seasonDetailsEpisodeTitleTv) == "Odc. 2. Kalendarz" }
        assertEquals("Roy i Moss szukają kalendarza.", activity.text(R.id.seasonDetailsEpisodeDescriptionTv))

        // Switching season reloads the episode list and shows its first episode. The play button
        // then starts that episode, whose uuid the player receives.
        seasons[1].performClick()
        backend.waitFor { activity.text(R.id.seasonDetailsEpisodeTitleTv) == "Odc. 1. Randka" }
        assertEquals(listOf("Odcinek 1" to "Odtwórz"), episodes())
        activity.click(R.id.seasonDetailsPlayEpisodeBtn)
        backend.waitFor { activity.screen() is PlayerFragment }
        assertEquals("ep-2-1", PlayerFragment.readChannelUuidFromBundle(activity.screen()!!.arguments))
    }

    @Test
    fun aSeriesWithoutSeasonsSaysSo() {
        // A series without seasons shows a message instead of episodes, and no rent or buy button.
        val activity = openDetails(R.id.sideMenuSeriesBtn, "Seriale", "Kulisy ligi")
        backend.waitFor { activity.shown(R.id.seriesDetailsNoSeasonsTv) }
        assertEquals("Brak sezonów", activity.text(R.id.seriesDetailsNoSeasonsTv))
        assertTrue(activity.rows(R.id.seasonDetailsEpisodesRv).isEmpty())
        assertFalse(activity.shown(R.id.vodDetailsRentBtn) || activity.shown(R.id.vodDetailsBuyBtn))
    }
}
