/*
 * Drives the side-menu list screens under Robolectric against the backend stub from
 * BackendStubRule. Each test opens its screen with openFromSideMenu and reads rows through the
 * view helpers in PhoneScreens. Reminders and favourites share the delete-mode header, so
 * markAndDelete enters delete mode, ticks the given rows, waits for the title to count them and
 * then confirms. Lists fill asynchronously, so every check polls with backend.waitFor first. Tests
 * then compare what is shown with what services taken from the rule report, or stop the stub so a
 * removal fails.
 */
package co.dalmelor.ott.android.vectra.view

import android.view.View
import android.widget.EditText
import co.dalmelor.ott.BackendStubRule
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.view.activity.drawer.MainActivity
import co.dalmelor.ott.service.api.DeviceInfo
import co.dalmelor.ott.service.favourite.FavouritesService
import co.dalmelor.ott.service.login.AccountService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The reminder, device and favourite lists of the side menu.
 */
@RunWith(RobolectricTestRunner::class)
class ListScreensTest {

    @get:Rule
    val backend = BackendStubRule()

    /**
     * Order matters: rows can be marked only after the delete button has switched the header into
     * delete mode. Confirming before the counted title appears could act on a partial selection.
     */
    private fun MainActivity.markAndDelete(vararg rows: View) {
        click(R.id.deleteModeDeleteBtn)
        rows.forEach { it.performClick() }
        // In delete mode the header title is the selection counter; marking two rows makes the
        // wait expect "Zaznaczone: 2".
        backend.waitFor { text(R.id.deleteModeTitleTv) == "Zaznaczone: ${rows.size}" }
        click(R.id.deleteModeConfirmBtn)
    }

    @Test
    fun remindersShowTheTimeLeftAndTheMarkedOnesGo() {
        val activity = backend.openFromSideMenu(R.id.sideMenuRemindersBtn)
        // The default "jan" account is expected to hold exactly two reminders.
        backend.waitFor { activity.rows(R.id.remindersRv).size == 2 }
        assertEquals("Przypomnienia", activity.text(R.id.deleteModeTitleTv))
        val rows = activity.rows(R.id.remindersRv)
        assertEquals(listOf("Film wieczorny", "Klasyka kina"), rows.map { it.text(R.id.itemReminderTitleTv) })
        // Builds the pattern for a subtitle: two two-digit groups, the given hour, then the time
        // left. Days and hours are optional, minutes always appear, and the Polish endings are
        // alternatives such as "dzień" or "dni". Only the hour is fixed because the rest depends
        // on the current clock.
        fun timeLeft(at: String) = Regex("\\d\\d\\.\\d\\d $at, za (\\d+ d(zień|ni) )?(\\d+ godzin[yę]? )?\\d+ minut[ayę]?")
        assertTrue(rows[0].text(R.id.itemReminderSubtitleTv).matches(timeLeft("01:00")))
        assertTrue(rows[1].text(R.id.itemReminderSubtitleTv).matches(timeLeft("03:00")))

        // After the delete, the wait expects only the second title and the header back at its
        // plain title, which shows that delete mode has ended.
        activity.markAndDelete(rows[0])
        backend.waitFor { activity.rows(R.id.remindersRv).map { it.text(R.id.itemReminderTitleTv) } == listOf("Klasyka kina") }
        assertEquals("Przypomnienia", activity.text(R.id.deleteModeTitleTv))
    }

    @Test
    fun noRemindersSayItInstead() {
        // The "anna" account is used because it has no reminders.
        val activity = backend.openFromSideMenu(R.id.sideMenuRemindersBtn, "anna", "haslo2")
        backend.waitFor { activity.shown(R.id.deleteModeNoContentTv) }
        assertEquals("Brak przypomnień", activity.text(R.id.deleteModeNoContentTv))
        // rows gives an empty list when the list has no children, so this passes only if no row
        // was added next to the message.
        assertTrue(activity.rows(R.id.remindersRv).isEmpty())
    }

    @Test
    fun myDevicesByKindAndThisOneRenamed() {
        val activity = backend.openFromSideMenu(R.id.sideMenuMyDevicesBtn)
        // Each top-level row of myDevicesRv is a section with its own nested list. Keying by
        // section title gives one entry per distinct title, so a size of 2 means both sections are
        // laid out.
        fun sections() = activity.rows(R.id.myDevicesRv).associate { section ->
            section.text(R.id.itemMyDevicesSectionTitleTv) to section.rows(R.id.itemMyDevicesSectionRv)
        }
        backend.waitFor { sections().size == 2 }
        assertEquals(listOf("Salon", "Sypialnia"), sections().getValue("Dekodery").map { it.text(R.id.itemMyDeviceNameTv) })
        val devices = sections().getValue("Urządzenia")
        // Only the first two devices are checked by name; the third row is the one edited below.
        assertEquals(listOf("Telefon", "Laptop"), devices.take(2).map { it.text(R.id.itemMyDeviceNameTv) })
        assertEquals("BROWSER · Chrome", devices[1].text(R.id.itemMyDeviceDetailsTv))

        // Clicking the first device leaves the edit panel hidden, while the third opens it. The
        // final check finds the renamed device by DeviceInfo.getUUID().
        devices[0].performClick()
        assertFalse(activity.shown(R.id.myDevicesEditLl))
        devices[2].performClick()
        assertTrue(activity.shown(R.id.myDevicesEditLl))
        activity.findViewById<EditText>(R.id.myDevicesNameEt).setText("Mój telefon")
        activity.click(R.id.myDevicesSaveBtn)
        // Saving closes the panel. Both the list row and the account service must then show the
        // new name, so the rename reached the backend and not just the view.
        backend.waitFor { !activity.shown(R.id.myDevicesEditLl) }
        assertEquals("Mój telefon", sections().getValue("Urządzenia")[2].text(R.id.itemMyDeviceNameTv))
        // runBlocking bridges the suspend call, and getOrThrow fails the test on an error result.
        // single fails if zero devices or more than one device match the id.
        assertEquals("Mój telefon", runBlocking { backend.instance<AccountService>().getListOfDevices().getOrThrow() }
            .single { it.id == DeviceInfo.getUUID() }.name)
    }

    /**
     * The order channels, programmes, movies, series is relied on by the destructuring and by the
     * index-based size lists below.
     */
    private fun MainActivity.favourites() = listOf(R.id.favouritesChannelsRv, R.id.favouritesProgrammesRv, R.id.favouritesMoviesRv,
        R.id.favouritesSeriesRv).map { rows(it) }

    /**
     * Waits until each of the four lists shows exactly one row, the starting state every
     * favourites test expects.
     */
    private fun openFavourites() = backend.openFromSideMenu(R.id.sideMenuFavouritesBtn).also { activity ->
        backend.waitFor { activity.favourites().all { it.size == 1 } }
    }

    @Test
    fun favouritesByKindAndTheMarkedOnesTakenOut() {
        val activity = openFavourites()
        // The series list is skipped with _ because it is checked only by count.
        val (channels, programmes, movies, _) = activity.favourites()
        assertEquals("Ulubione", activity.text(R.id.deleteModeTitleTv))
        assertEquals("Sport Plus", channels[0].text(R.id.itemSelectableChannelTitleTv))
        assertEquals("Mecz ligowy", programmes[0].text(R.id.itemSelectableProgrammeTitleTv))

        // Marks rows from two different lists in a single delete run, so the counted title must
        // reach 2.
        activity.markAndDelete(channels[0], movies[0])
        // Sizes [0, 1, 0, 1] mean channels and movies were emptied. The next assertion shows that
        // a section's header is hidden once its list is empty.
        backend.waitFor { activity.favourites().map { it.size } == listOf(0, 1, 0, 1) }
        assertEquals(listOf(false, true, false, true), listOf(R.id.favouritesChannelsTv, R.id.favouritesProgrammesTv,
            R.id.favouritesMoviesTv, R.id.favouritesSeriesTv).map { activity.shown(it) })
        // The backend now keeps only the programme and series favourites, listed by uuid in the
        // order the service returns them.
        assertEquals(listOf("vod-2", "ch-2-20240301-1800"),
            runBlocking { backend.instance<FavouritesService>().getFavourites().getOrThrow() }.map { it.uuid })
    }

    @Test
    fun aFailingRemovalSaysSoAndKeepsTheFavourites() {
        val activity = openFavourites()
        // Stopping the stub makes the removal request fail. The app reports this with a toast, and
        // all four lists keep their one row.
        backend.stub.stop()
        activity.markAndDelete(activity.favourites()[0][0])
        backend.waitFor { ShadowToast.getTextOfLatestToast() == "Wystąpił nieznany błąd" }
        assertEquals(listOf(1, 1, 1, 1), activity.favourites().map { it.size })
    }
}
