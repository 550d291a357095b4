/*
 * Drives whole TV screens of TvActivity under Robolectric against the stubbed backend. Each test
 * logs in, opens a menu entry, types into fields and clicks buttons, then reads a dialog, a toast,
 * a grid or a detail screen. Work that finishes later is awaited through backend.waitFor, with a
 * condition on the state the next assertion reads. Screens and dialogs are found in the child
 * fragment manager of the navigation host. The helpers build on one another: changePin opens the
 * PIN dialog and calls enterPin once per field, and openMovie waits for a title in the grid before
 * clicking it.
 */
package co.dalmelor.ott.android.vectra.view.tv

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.BackendStubRule
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.util.fragment.error.MessageWithButtonDialog
import co.dalmelor.ott.android.vectra.view.activity.tv.TvActivity
import co.dalmelor.ott.android.vectra.view.rows
import co.dalmelor.ott.android.vectra.view.text
import co.dalmelor.ott.android.vectra.view.tv.changePin.TvChangePinDialogFragment
import co.dalmelor.ott.android.vectra.view.tv.movieDetails.TvMovieDetailsFragment
import co.dalmelor.ott.android.vectra.view.tv.vodList.TvSectionVodListFragment
import co.dalmelor.ott.android.vectra.view.payment.PaymentFragment
import co.dalmelor.ott.android.vectra.view.player.PlayerFragment
import co.dalmelor.ott.android.vectra.view.shown
import co.dalmelor.ott.interactor.myAccount.pin.ChangePinInteractor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TvScreensTest {

    @get:Rule
    val backend = BackendStubRule()

    /**
     * Credentials are stored in the backend before the activity is built, so the activity opens
     * past the login form.
     */
    private fun openTv(login: String = "jan", password: String = "tajne1"): TvActivity {
        backend.logIn(login, password)
        return Robolectric.buildActivity(TvActivity::class.java).setup().get()
    }

    /**
     * The cast throws if the container holds a fragment that is not a NavHostFragment.
     */
    private fun TvActivity.fragments() =
        (supportFragmentManager.findFragmentById(R.id.tvNavHostFragment) as NavHostFragment).childFragmentManager.fragments

    /**
     * Null both when no PIN dialog is open and when more than one is.
     */
    private fun TvActivity.pinDialog() = fragments().filterIsInstance<TvChangePinDialogFragment>().singleOrNull()

    /**
     * Titles of the rows the vod list currently shows, in order.
     */
    private fun TvActivity.grid() = window.decorView.rows(R.id.tvVodListRv).map { it.text(R.id.itemTvVodTitleTv) }

    /**
     * Fills one field of the PIN dialog and confirms it. The dialog moves through old PIN, new PIN
     * and repetition, so calls must follow that order.
     */
    private fun TvActivity.enterPin(input: Int, pin: String) {
        pinDialog()!!.requireView().apply {
            findViewById<EditText>(input).setText(pin)
            findViewById<View>(R.id.tvChangePinConfirmBtn).performClick()
        }
        // Always-true condition; the next step reads the dialog only after this returns.
        backend.waitFor { true }
    }

    /**
     * Opens the dialog from the given menu entry and runs all three steps. It does not wait for a
     * result, so callers read the toast or dialog afterwards.
     */
    private fun TvActivity.changePin(entry: Int, old: String, new: String, again: String) {
        findViewById<View>(entry).performClick()
        backend.waitFor { pinDialog()?.view != null }
        enterPin(R.id.tvChangePinOldEt, old)
        enterPin(R.id.tvChangePinNewEt, new)
        enterPin(R.id.tvChangePinConfirmEt, again)
    }

    @Test
    fun theParentalPinChangesAfterTheOldPinAndTheNewOneTwice() {
        val activity = openTv()
        activity.findViewById<View>(R.id.tvMenuParentalPinBtn).performClick()
        backend.waitFor { activity.pinDialog()?.view != null }
        // The title changes after each accepted step, which is how the dialog shows which PIN it
        // expects.
        assertEquals("Wpisz obecny PIN", activity.pinDialog()!!.requireView().text(R.id.tvChangePinTitleTv))
        activity.enterPin(R.id.tvChangePinOldEt, "1234")
        assertEquals("Wpisz nowy PIN", activity.pinDialog()!!.requireView().text(R.id.tvChangePinTitleTv))
        activity.enterPin(R.id.tvChangePinNewEt, "5678")
        activity.enterPin(R.id.tvChangePinConfirmEt, "5678")

        // A lambda, so each call looks up the fragments again instead of keeping an old result.
        val message = { activity.fragments().filterIsInstance<MessageWithButtonDialog>().singleOrNull() }
        backend.waitFor { message()?.view != null }
        assertEquals("PIN został zmieniony", message()!!.requireView().text(R.id.dialogMessageTv))
        message()!!.requireView().findViewById<View>(R.id.dialogMessageOkBtn).performClick()
        // Confirming the message closes the PIN dialog as well.
        backend.waitFor { activity.pinDialog() == null }
        // A follow-up call through ChangePinInteractor, with the new PIN as its second argument,
        // must succeed.
        assertTrue(runBlocking { backend.instance<ChangePinInteractor>().onParentalControlPinChanged("1111", "5678") }.isSuccess)
    }

    @Test
    fun anEmptyOrMismatchedPinIsRefusedAndTheDialogCloses() {
        val activity = openTv()
        // An empty old PIN is refused with a toast and the dialog closes, so a second change can
        // start from the menu.
        activity.changePin(R.id.tvMenuPaymentPinBtn, "", "5678", "5678")
        assertEquals("Obecny PIN nie może być pusty", ShadowToast.getTextOfLatestToast())
        backend.waitFor { activity.pinDialog() == null }

        // A repetition that differs from the new PIN is refused the same way.
        activity.changePin(R.id.tvMenuPaymentPinBtn, "4321", "5678", "8765")
        assertEquals("Nowy PIN i jego powtórzenie się różnią", ShadowToast.getTextOfLatestToast())
        backend.waitFor { activity.pinDialog() == null }
        assertTrue(runBlocking { backend.instance<ChangePinInteractor>().onPaymentPinChanged("1111", "4321") }.isSuccess)
    }

    @Test
    fun aSectionGridLoadsTheNextBatchAtItsEnd() {
        val activity = openTv()
        activity.findViewById<View>(R.id.tvMenuRecommendedBtn).performClick()
        val grid = { activity.findViewById<RecyclerView>(R.id.tvVodListRv) }
        // The first page fills the grid with 20 items.
        backend.waitFor { activity.fragments().any { it is TvSectionVodListFragment } && grid().adapter?.itemCount == 20 }
        // Scrolling to the last item, index 19, triggers the next load, which brings the total to
        // 24.
        grid().scrollToPosition(19)
        backend.waitFor { grid().adapter?.itemCount == 24 }
    }

    @Test
    fun eachSortButtonOrdersTheGridAndTurnsItsDirection() {
        val activity = openTv()
        activity.findViewById<View>(R.id.tvMenuSeriesBtn).performClick()
        // The default order comes first, with the default sort button selected.
        backend.waitFor { activity.grid() == listOf("Technicy", "Kulisy ligi") }
        assertTrue(activity.findViewById<View>(R.id.tvSortByDefaultBtn).isSelected)
        fun sort(button: Int, expected: List<String>) {
            activity.findViewById<View>(button).performClick()
            // The order may already be the expected one before the new page arrives: let the
            // request land before the next click.
            Thread.sleep(200)
            backend.waitFor { activity.grid() == expected }
            // The clicked button becomes the selected one.
            assertTrue(activity.findViewById<View>(button).isSelected)
        }
        sort(R.id.tvSortAlphabeticallyBtn, listOf("Kulisy ligi", "Technicy"))
        assertEquals("Alfabetycznie (A-Z)", activity.window.decorView.text(R.id.tvSortAlphabeticallyBtn))
        // A second click on the same button reverses the order, and its label shows the new
        // direction.
        sort(R.id.tvSortAlphabeticallyBtn, listOf("Technicy", "Kulisy ligi"))
        assertEquals("Alfabetycznie (Z-A)", activity.window.decorView.text(R.id.tvSortAlphabeticallyBtn))
        sort(R.id.tvSortByYearBtn, listOf("Technicy", "Kulisy ligi"))
        sort(R.id.tvSortByYearBtn, listOf("Kulisy ligi", "Technicy"))
        sort(R.id.tvSortByAddDateBtn, listOf("Technicy", "Kulisy ligi"))
        sort(R.id.tvSortByAddDateBtn, listOf("Kulisy ligi", "Technicy"))
        sort(R.id.tvSortByDefaultBtn, listOf("Technicy", "Kulisy ligi"))
        // Going back to the default order deselects the other sort buttons.
        assertEquals(false, activity.findViewById<View>(R.id.tvSortByYearBtn).isSelected)
    }

    /**
     * Waits for the title to appear in the grid, clicks its first row, then waits until the
     * details screen shows that title.
     */
    private fun TvActivity.openMovie(title: String) {
        backend.waitFor { grid().contains(title) }
        window.decorView.rows(R.id.tvVodListRv).first { it.text(R.id.itemTvVodTitleTv) == title }.performClick()
        backend.waitFor { fragments().any { it is TvMovieDetailsFragment } && window.decorView.text(R.id.vodDetailsTitleTv) == title }
    }

    @Test
    fun aNewUserLogsInThroughTheFormAndOpensAMovie() {
        // No login is stored, so the activity opens on the login form with the menu hidden.
        val activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        val screen = activity.window.decorView
        fun logIn(login: String, password: String, message: String) {
            screen.findViewById<EditText>(R.id.loginLoginEt).setText(login)
            screen.findViewById<EditText>(R.id.loginPasswordEt).setText(password)
            screen.findViewById<View>(R.id.loginBtn).performClick()
            // The message text is how each attempt's outcome is read; a successful login leaves it
            // empty.
            backend.waitFor { screen.text(R.id.loginMessageTv) == message }
        }
        assertFalse(screen.shown(R.id.tvMenu))
        // The first account is refused for the device limit and then a wrong password is refused,
        // before the valid login.
        logIn("anna", "haslo2", "Maksymalna liczba urządzeń przypisanych do konta została wykorzystana.")
        logIn("jan", "złe", "Nieprawidłowy login lub hasło")
        logIn("jan", "tajne1", "")
        activity.openMovie("Podróż na północ")
        assertTrue(screen.shown(R.id.tvMenu))
    }

    @Test
    fun aMoviePaidForPlaysAndShowsMoreOfItsGenre() {
        val activity = openTv()
        activity.openMovie("Podróż na północ")
        val details = activity.window.decorView
        assertEquals("Filmy ‧ Polska ‧ 2019", details.text(R.id.vodDetailsMetadataTv))
        // A movie already paid for shows neither the rent nor the buy button.
        assertFalse(details.shown(R.id.vodDetailsRentBtn) || details.shown(R.id.vodDetailsBuyBtn))
        backend.waitFor { details.rows(R.id.tvMovieDetailsNestedRowRv).isNotEmpty() }
        assertEquals("Więcej z tego gatunku", details.text(R.id.tvMovieDetailsNestedRowTitleTv))
        assertEquals("Mały miś", details.rows(R.id.tvMovieDetailsNestedRowRv).first().text(R.id.itemTvVodTitleTv))
        // The nested genre row holds three movies.
        assertEquals(3, details.findViewById<RecyclerView>(R.id.tvMovieDetailsNestedRowRv).adapter!!.itemCount)

        activity.findViewById<View>(R.id.tvMovieDetailsPlayBtn).performClick()
        backend.waitFor { activity.fragments().any { it is PlayerFragment } }
        // The player's arguments carry the movie's uuid, read through the channel-uuid reader.
        assertEquals("vod-1", PlayerFragment.readChannelUuidFromBundle(activity.fragments().first { it is PlayerFragment }.arguments))
    }

    @Test
    fun aMovieNotPaidForIsRentedAndTheBillingRefusesIt() {
        // An account for which the movie is not paid, so the play button is hidden and rent is
        // offered.
        val activity = openTv("anna", "haslo2")
        activity.openMovie("Mały miś")
        val details = activity.window.decorView
        assertFalse(details.shown(R.id.tvMovieDetailsPlayBtn))
        assertEquals("Wypożycz za 3,99 zł", details.text(R.id.vodDetailsRentBtn))

        activity.findViewById<View>(R.id.vodDetailsRentBtn).performClick()
        // The payment screen must show the rented title before paying.
        backend.waitFor { activity.fragments().any { it is PaymentFragment } && details.text(R.id.paymentProductTv) == "Mały miś" }
        activity.findViewById<View>(R.id.paymentPayBtn).performClick()
        backend.waitFor { details.shown(R.id.paymentResultTv) }
        // The stubbed billing refuses the payment and the result view says so.
        assertEquals("Płatność nie powiodła się", details.text(R.id.paymentResultTv))
    }
}
