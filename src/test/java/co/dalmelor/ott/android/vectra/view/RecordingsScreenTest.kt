/*
 * Tests the recordings screen, which groups recordings per set-top box into sections; deleting
 * needs the box PIN entered in StbPinDialogFragment. openRecordings logs in, waits for the start
 * screen, opens the menu entry and waits for rows. rows flattens the nested section lists, so
 * checks see every recording in display order. deleteWithPin walks through delete mode, selection,
 * confirmation and the PIN dialog in the order the screen requires. A wrong PIN or an empty
 * selection must leave both recordings in place.
 */
package co.dalmelor.ott.android.vectra.view

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.BackendStubRule
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.view.activity.drawer.MainActivity
import co.dalmelor.ott.android.vectra.view.recordings.stb.pin.StbPinDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecordingsScreenTest {

    @get:Rule
    val backend = BackendStubRule()

    /**
     * Set by openRecordings, so every test must call that first.
     */
    private lateinit var activity: MainActivity

    private fun openRecordings() {
        backend.logIn()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        backend.waitFor { activity.findViewById<TextView>(R.id.fragmentChannelDetailsTitleTv)?.text?.isNotEmpty() == true }
        activity.findViewById<View>(R.id.titleBarMenuBtn).performClick()
        activity.findViewById<View>(R.id.sideMenuRecordingsBtn).performClick()
        backend.waitFor { rows().isNotEmpty() }
    }

    /**
     * Returns only children the RecyclerView has laid out, so checks see what is on screen rather
     * than the adapter data.
     */
    private fun sections(): List<View> = activity.findViewById<RecyclerView>(R.id.recordingsRv)?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }.orEmpty()

    private fun rows(): List<View> = sections().flatMap { section ->
        val list = section.findViewById<RecyclerView>(R.id.itemRecordingsSectionRv)
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Unlike the shared View.text, this throws for a missing id, so a layout change fails the test
     * at once.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun recordings() = rows().map { it.text(R.id.itemRecordingTitleTv) to it.text(R.id.itemRecordingSubtitleTv) }

    private fun title() = activity.findViewById<TextView>(R.id.recordingsTitleTv).text.toString()

    /**
     * Takes the first child fragment of the nav host; the PIN dialog is then looked up among that
     * fragment's own children.
     */
    private fun screen(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments.first()

    private fun deleteWithPin(title: String, pin: String) {
        activity.findViewById<Button>(R.id.recordingsDeleteBtn).performClick()
        // Checkboxes showing on every row confirm that delete mode is active before a row is
        // clicked.
        backend.waitFor { rows().all { it.findViewById<CheckBox>(R.id.itemRecordingCb).visibility == View.VISIBLE } }
        rows().first { it.text(R.id.itemRecordingTitleTv) == title }.performClick()
        backend.waitFor { title() == "Zaznaczone: 1" }
        activity.findViewById<Button>(R.id.recordingsConfirmBtn).performClick()
        // Waits for the dialog's view as well as the fragment, because requireView below throws
        // until the view exists.
        backend.waitFor { screen().childFragmentManager.fragments.any { it is StbPinDialogFragment && it.view != null } }
        val dialog = screen().childFragmentManager.fragments.filterIsInstance<StbPinDialogFragment>().first().requireView()
        dialog.findViewById<EditText>(R.id.dialogStbPinEt).setText(pin)
        dialog.findViewById<Button>(R.id.dialogStbPinOkBtn).performClick()
    }

    @Test
    fun recordingsPerBoxAndDeletingWithTheBoxPin() {
        openRecordings()
        assertEquals("Nagrania", title())
        assertEquals(listOf("Salon"), sections().map { it.text(R.id.itemRecordingsSectionTitleTv) })
        // Pairs of title and status subtitle: the stub's "Salon" box holds one recorded and one
        // failed recording.
        assertEquals(listOf("Film wieczorny" to "Nagrane", "Mecz ligowy" to "Nieudane"), recordings())

        // This test expects the stub to accept "1111"; the next test expects "0000" to be
        // rejected.
        deleteWithPin("Film wieczorny", "1111")
        backend.waitFor { recordings().size == 1 }
        assertEquals(listOf("Mecz ligowy" to "Nieudane"), recordings())
        assertEquals("Nagrania", title())
    }

    @Test
    fun aWrongBoxPinOrNothingSelectedDeletesNothing() {
        openRecordings()
        deleteWithPin("Mecz ligowy", "0000")
        // After the rejected PIN, the dialog is gone and the title is back from the counter to its
        // plain text, so delete mode has ended.
        backend.waitFor { title() == "Nagrania" && screen().childFragmentManager.fragments.none { it is StbPinDialogFragment } }
        assertEquals(2, recordings().size)

        // Confirming with no row marked should leave delete mode without asking for a PIN. The
        // delete button showing again marks that moment.
        activity.findViewById<Button>(R.id.recordingsDeleteBtn).performClick()
        activity.findViewById<Button>(R.id.recordingsConfirmBtn).performClick()
        backend.waitFor { activity.findViewById<Button>(R.id.recordingsDeleteBtn).visibility == View.VISIBLE }
        assertTrue(screen().childFragmentManager.fragments.none { it is StbPinDialogFragment })
        assertEquals(2, recordings().size)
    }
}
