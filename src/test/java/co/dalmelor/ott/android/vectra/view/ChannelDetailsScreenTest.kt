/*
 * Drives the channel details screen under Robolectric against BackendStubRule's server. Each test
 * takes a programme from tomorrow's EPG through EpgService, logs in, starts MainActivity and
 * navigates to that programme's channel details. The helpers act as a user would: they open the
 * more-options dialog from the header icon, lay out its list to read option titles, tap an option
 * by title, type an STB PIN, and read and dismiss the result dialog. Outcomes are checked on
 * screen and through services taken from Kodein.
 */
package co.dalmelor.ott.android.vectra.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.BackendStubRule
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.view.activity.drawer.MainActivity
import co.dalmelor.ott.android.vectra.view.details.ChannelDetailsFragment
import co.dalmelor.ott.android.vectra.view.more.MoreOptionsDialogFragment
import co.dalmelor.ott.android.vectra.view.recordings.stb.pin.StbPinDialogFragment
import co.dalmelor.ott.android.vectra.util.fragment.error.MessageWithButtonDialog
import co.dalmelor.ott.interactor.reminders.RemindersInteractor
import co.dalmelor.ott.repository.stb.recorder.StbRecordersRepository
import co.dalmelor.ott.service.epg.EpgService
import co.dalmelor.ott.service.favourite.FavouritesService
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.util.date.Date
import co.dalmelor.ott.util.date.TimeProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChannelDetailsScreenTest {

    @get:Rule
    val backend = BackendStubRule()

    /**
     * Server time plus one day, 24 × 60 × 60 × 1000 = 86,400,000 ms; it is recomputed on each
     * read.
     */
    private val tomorrow get() = Date(TimeProvider.getServerDate().time + 24 * 60 * 60 * 1000L)

    private fun programmeTomorrow(channel: String, title: String): Programme = runBlocking {
        // first throws when that channel has no programme of that title tomorrow, so a wrong title
        // fails the test here.
        backend.instance<EpgService>().getProgrammes(channel, tomorrow).getOrThrow().first { it.title == title }
    }

    /**
     * Logs in, then opens channel details of the given programme, as the more-options menu does.
     */
    private fun openChannelDetails(programme: Programme): MainActivity {
        // Logged in through AccountService before the activity is built; the wait then expects the
        // start screen's channel title, not the login form.
        backend.logIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        backend.waitFor { activity.findViewById<TextView>(R.id.fragmentChannelDetailsTitleTv)?.text?.isNotEmpty() == true }
        // The bundle carries the programme's channel uuid, asserted non-null, and the programme's
        // own uuid.
        activity.navController.navigate(R.id.action_to_channelDetails, ChannelDetailsFragment.createBundle(programme.channelUuid!!, programme.uuid))
        // Waits until the header title matches the programme and the metadata line is filled.
        backend.waitFor { activity.text(R.id.fragmentChannelDetailsInfoTitleTv) == programme.title && activity.text(R.id.programmeDetailsMetadataTv).isNotEmpty() }
        return activity
    }

    /**
     * A missing view or null text gives an empty string, so waits can poll before the view exists.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString().orEmpty()

    /**
     * Dialogs are looked up among the nav host's child fragments, not the activity's.
     */
    private fun MainActivity.hostFragments(): List<Fragment> =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.fragments

    private fun MainActivity.openMoreOptions(): MoreOptionsDialogFragment {
        findViewById<View>(R.id.fragmentChannelDetailsInfoMoreIv).performClick()
        // Waits for list items, not just for the dialog. Elvis binds tighter than >, so a missing
        // dialog, view or adapter counts as 0 items.
        backend.waitFor { options()?.view?.findViewById<RecyclerView>(R.id.dialogMoreOptionsRv)?.adapter?.itemCount ?: 0 > 0 }
        return options()!!
    }

    /**
     * Only a dialog that is still added counts, so options() turns null once the dialog is
     * dismissed.
     */
    private fun MainActivity.options() = hostFragments().filterIsInstance<MoreOptionsDialogFragment>().firstOrNull { it.isAdded }

    private fun MoreOptionsDialogFragment.optionTitles(): List<String> {
        val list = requireView().findViewById<RecyclerView>(R.id.dialogMoreOptionsRv)
        // RecyclerView makes row views only on layout, so the list is laid out 1000 wide and up to
        // 4000 high before its rows are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    private fun MoreOptionsDialogFragment.tap(title: String) {
        val list = requireView().findViewById<RecyclerView>(R.id.dialogMoreOptionsRv)
        // Called only for the layout it performs, so the rows exist before they are searched.
        optionTitles()
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == title }.performClick()
    }

    private fun MoreOptionsDialogFragment.enterPin(pin: String) {
        // The PIN dialog is a child of the options dialog, and its view must exist before typing.
        backend.waitFor { childFragmentManager.fragments.any { it is StbPinDialogFragment && it.view != null } }
        val dialog = childFragmentManager.fragments.filterIsInstance<StbPinDialogFragment>().first().requireView()
        dialog.findViewById<EditText>(R.id.dialogStbPinEt).setText(pin)
        dialog.findViewById<Button>(R.id.dialogStbPinOkBtn).performClick()
    }

    private fun MainActivity.resultMessage(): String {
        // Unlike the PIN dialog, the result dialog sits among the nav host's fragments.
        backend.waitFor { hostFragments().any { it is MessageWithButtonDialog && it.view != null } }
        val dialog = hostFragments().filterIsInstance<MessageWithButtonDialog>().first().requireView()
        return dialog.findViewById<TextView>(R.id.dialogMessageTv).text.toString().also {
            dialog.findViewById<Button>(R.id.dialogMessageOkBtn).performClick()
        }
    }

    @Test
    fun headerShowsTheProgrammeAndTheLongDescriptionExpands() {
        val programme = programmeTomorrow("ch-1", "Film wieczorny")
        val activity = openChannelDetails(programme)
        // The header description and the metadata line carry the same two values with different
        // separators.
        assertEquals("Film | 12+", activity.text(R.id.fragmentChannelDetailsInfoDescriptionTv))
        assertEquals("Film ‧ 12+", activity.text(R.id.programmeDetailsMetadataTv))

        val description = activity.findViewById<TextView>(R.id.programmeDetailsDescriptionTv)
        val button = activity.findViewById<Button>(R.id.programmeDetailsDescriptionBtn)
        // The button's visibility changes after the screen loads, hence the wait.
        backend.waitFor { button.visibility == View.VISIBLE }
        // The description starts collapsed at 3 lines; one click lifts the limit to Int.MAX_VALUE
        // and relabels the button.
        assertEquals(3, description.maxLines)
        button.performClick()
        assertEquals(Int.MAX_VALUE, description.maxLines)
        assertEquals("Mniej", button.text.toString())

        val emissions = activity.findViewById<RecyclerView>(R.id.programmeDetailsFutureEmissionsRv)
        backend.waitFor { emissions.adapter!!.itemCount == 3 }
    }

    @Test
    fun aShortDescriptionFitsAndAnEmissionTapShowsItInTheHeader() {
        val programme = programmeTomorrow("ch-2", "Mecz ligowy")
        val activity = openChannelDetails(programme)
        val button = activity.findViewById<Button>(R.id.programmeDetailsDescriptionBtn)
        assertEquals("Transmisja meczu.", activity.text(R.id.programmeDetailsDescriptionTv))
        assertEquals(View.GONE, button.visibility)

        val emissions = activity.findViewById<RecyclerView>(R.id.programmeDetailsFutureEmissionsRv)
        // childCount counts laid-out rows, so this also waits for layout.
        backend.waitFor { emissions.childCount == 3 }
        // The first emission in the programme details is the one in row 0, and its title is
        // expected in the header after the tap.
        val nextDay = runBlocking { backend.instance<EpgService>().getProgrammeDetails(programme.uuid).getOrThrow() }.emissions.first()
        emissions.getChildAt(0).performClick()
        backend.waitFor { activity.findViewById<TextView>(R.id.fragmentChannelDetailsInfoTitleTv).text == nextDay.title }
    }

    /**
     * For a ch-1 programme, covers the option list, STB recording failing and then succeeding by
     * PIN, reminder removal and adding the channel to favourites, each change showing in the next
     * option list.
     */
    @Test
    fun moreOptionsOfAFutureProgrammeAndEachDoesItsWork() {
        val programme = programmeTomorrow("ch-1", "Film wieczorny")
        val activity = openChannelDetails(programme)
        var options = activity.openMoreOptions()
        assertEquals(listOf("Nagraj na dekoderze Salon", "Nagraj na dekoderze Sypialnia", "Usuń przypomnienie", "Dodaj do ulubionych", "Anuluj"),
            options.optionTitles())

        options.tap("Nagraj na dekoderze Salon")
        // With PIN 0000 the failure message is expected; with 1111 further down, the success
        // message.
        options.enterPin("0000")
        assertEquals("Nie udało się zaplanować nagrania", activity.resultMessage())
        // The dialog must be gone before reopening, or options() could return the one that is
        // closing.
        backend.waitFor { activity.options() == null }

        options = activity.openMoreOptions()
        options.tap("Nagraj na dekoderze Salon")
        options.enterPin("1111")
        assertEquals("Nagranie zostało zaplanowane", activity.resultMessage())
        // Checks in the recorder repository, for that recorder id, that a recording of the
        // programme now exists.
        assertTrue(runBlocking { backend.instance<StbRecordersRepository>().getRecordings(listOf("BDTDV073462023355")).getOrThrow() }
            .any { it.programmeUuid == programme.uuid })

        options = activity.openMoreOptions()
        assertTrue("Usuń nagranie z dekodera Salon" in options.optionTitles())
        options.tap("Usuń przypomnienie")
        backend.waitFor { activity.options() == null }
        assertTrue(runBlocking { backend.instance<RemindersInteractor>().getReminders().getOrThrow() }.none { it.programmeUuid == programme.uuid })

        activity.openMoreOptions().tap("Dodaj do ulubionych")
        backend.waitFor { activity.options() == null }
        // isFavourite is asked for ch-1, the programme's channel.
        assertTrue(runBlocking { backend.instance<FavouritesService>().isFavourite("ch-1").getOrThrow() })
        // Both lists are sorted, so only which titles appear is checked; the also block then taps
        // cancel to close the dialog.
        assertEquals(listOf("Usuń nagranie z dekodera Salon", "Nagraj na dekoderze Sypialnia", "Przypomnij",
            "Usuń z ulubionych", "Anuluj").sorted(), activity.openMoreOptions().optionTitles().sorted().also { activity.options()!!.tap("Anuluj") })
        backend.waitFor { activity.options() == null }
        assertFalse(activity.hostFragments().any { it is MoreOptionsDialogFragment && it.isAdded })
    }

    /**
     * For a ch-3 programme that also offers cloud recording: a reminder is added, a cloud
     * recording is added and removed, and the reminder is then found on the reminders screen.
     */
    @Test
    fun aReminderIsAddedAndAProgrammeIsRecordedToTheCloudAndRemoved() {
        val programme = programmeTomorrow("ch-3", "Kino akcji")
        val activity = openChannelDetails(programme)
        var options = activity.openMoreOptions()
        assertEquals(listOf("Nagraj na dekoderze Salon", "Nagraj na dekoderze Sypialnia", "Nagraj w chmurze", "Przypomnij",
            "Dodaj do ulubionych", "Anuluj"), options.optionTitles())
        options.tap("Przypomnij")
        backend.waitFor { activity.options() == null }

        options = activity.openMoreOptions()
        assertTrue("Usuń przypomnienie" in options.optionTitles())
        options.tap("Nagraj w chmurze")
        backend.waitFor { activity.options() == null }

        options = activity.openMoreOptions()
        assertTrue("Nagraj w chmurze" !in options.optionTitles())
        options.tap("Usuń nagranie z chmury")
        backend.waitFor { activity.options() == null }
        assertTrue("Nagraj w chmurze" in activity.openMoreOptions().optionTitles().also { activity.options()!!.tap("Anuluj") })

        // Opens the reminders screen from the side menu and waits for a row with the programme's
        // title.
        activity.click(R.id.titleBarMenuBtn)
        activity.click(R.id.sideMenuRemindersBtn)
        backend.waitFor { activity.rows(R.id.remindersRv).any { it.text(R.id.itemReminderTitleTv) == "Kino akcji" } }
    }
}
