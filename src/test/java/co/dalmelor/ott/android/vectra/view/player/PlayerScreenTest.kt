/*
 * Tests the player screen under Robolectric, where ShadowMediaPlayer reports every stream as two
 * hours long. play navigates MainActivity straight to the player with a channel or episode uuid,
 * then waits until the controller shows and media plays. Controls are reached through the
 * controller's views, and position idles the main looper briefly before reading the playback time.
 * The tests cover the live edge and seeking on a channel, skips, drag and the episode queue on an
 * episode, and the quality panel. They also cover auto-hiding controls with key handling, and
 * opening the player from the more-options dialog of the programme on air.
 */
package co.dalmelor.ott.android.vectra.view.player

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.BackendStubRule
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.view.activity.drawer.MainActivity
import co.dalmelor.ott.service.epg.EpgService
import co.dalmelor.ott.util.date.Date
import co.dalmelor.ott.util.date.TimeProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {

    @get:Rule
    val backend = BackendStubRule()
    private lateinit var activity: MainActivity
    /**
     * Two hours in milliseconds (7,200,000), used as the stub media length and to compute expected
     * seek positions.
     */
    private val duration = 2 * 60 * 60 * 1000

    /**
     * Runs before each test, so every source the media player opens reports this duration and a
     * preparation delay of 0.
     */
    @Before
    fun streams() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(duration, 0) }

    private fun play(uuid: String, programmeUuid: String? = null): PlayerFragment {
        backend.logIn()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        backend.waitFor { activity.findViewById<TextView>(R.id.fragmentChannelDetailsTitleTv)?.text?.isNotEmpty() == true }
        // Navigates straight to the player, skipping the menus; programmeUuid, when given, names a
        // programme of that channel.
        activity.navController.navigate(R.id.action_to_player, PlayerFragment.createBundle(uuid, programmeUuid))
        // Waits for an added fragment with visible controls and running playback, so player()!!
        // below cannot be null.
        backend.waitFor { player()?.let { it.isAdded && it.controller.isShowing && playing() } == true }
        return player()!!
    }

    /**
     * Keeps only a PlayerFragment that is added and has a view, since a replaced player can remain
     * in the fragment list.
     */
    private fun player() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
        .childFragmentManager.fragments.filterIsInstance<PlayerFragment>().firstOrNull { it.isAdded && it.view != null }

    private fun control(id: Int): View = player()!!.controller.getViewById(id)

    private fun playing() = player()!!.controller.mediaPlayerControl?.isPlaying() == true

    /**
     * Idles 50 ms first, so pending seeks and position updates run before the position is read.
     */
    private fun position() = idle(50).let { player()!!.controller.mediaPlayerControl.getCurrentPosition() }

    /**
     * Advances the paused main looper's clock by ms and runs the tasks that fall due, including
     * the controller's hide timer.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Sends only a key-down event, through the activity as a hardware key would arrive.
     */
    private fun key(code: Int) = activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))

    /**
     * Replays a user drag through the listener's start, change and stop hooks. The assertions
     * below treat the bar's range as 0 to 1000, so 500 means half the duration.
     */
    private fun drag(to: Int) {
        val bar = control(R.id.smpMediaControllerProgressSeekBar) as SeekBar
        val listener = shadowOf(bar).onSeekBarChangeListener
        listener.onStartTrackingTouch(bar)
        bar.progress = to
        listener.onProgressChanged(bar, to, true)
        listener.onStopTrackingTouch(bar)
    }

    @Test
    fun liveChannelAtTheLiveEdgeWithWindowSeekTimeLabelAndKeys() {
        // On a live channel the spinner is hidden, play is gone, back-15 is hidden and the seek
        // bar shows. A position within 10 s of the end means playback starts at the live edge.
        play("ch-1")
        assertEquals("Jedynka", (control(R.id.smpMediaControllerHeaderTv) as TextView).text.toString())
        assertEquals(View.INVISIBLE, control(R.id.smpMediaControllerLoadingPb).visibility)
        assertEquals(View.GONE, control(R.id.smpMediaControllerPlayIv).visibility)
        assertEquals(View.INVISIBLE, control(R.id.smpMediaControllerBack15Iv).visibility)
        assertEquals(View.VISIBLE, control(R.id.smpMediaControllerProgressSeekBar).visibility)
        assertTrue(position() > duration - 10_000)
        // The time label is in hh:mm:ss form.
        assertTrue((control(R.id.smpMediaControllerTimeTv) as TextView).text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        // The keep-screen-on flag is set on the window while the player runs.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)

        drag(500)
        // The 2000 ms tolerance allows for playback moving on during the idle time.
        assertEquals(duration / 2.0, position().toDouble(), 2000.0)

        // Media keys sent through the activity pause and resume playback.
        key(KeyEvent.KEYCODE_MEDIA_PAUSE)
        assertFalse(playing())
        key(KeyEvent.KEYCODE_MEDIA_PLAY)
        assertTrue(playing())
    }

    @Test
    fun vodEpisodeWithPlayPauseSeeksAndTheEpisodesQueue() {
        // An episode shows previous and next buttons and starts at 0.
        play("ep-1-2")
        assertEquals(View.VISIBLE, control(R.id.smpMediaControllerPrevIv).visibility)
        assertEquals(View.VISIBLE, control(R.id.smpMediaControllerNextIv).visibility)
        assertEquals(0.0, position().toDouble(), 2000.0)

        // Each skip button moves 15 s: forward to about 15,000 ms, then back to about 0.
        control(R.id.smpMediaControllerNext15Iv).performClick()
        assertEquals(15_000.0, position().toDouble(), 2000.0)
        control(R.id.smpMediaControllerBack15Iv).performClick()
        assertEquals(0.0, position().toDouble(), 2000.0)
        drag(250)
        assertEquals(duration / 4.0, position().toDouble(), 2000.0)
        // A quarter of two hours is 30 minutes, so the label starts with "30:".
        assertTrue((control(R.id.smpMediaControllerTimeTv) as TextView).text.startsWith("30:"))

        val playButton = control(R.id.smpMediaControllerPlayIv) as ImageView
        playButton.performClick()
        assertFalse(playing())
        playButton.performClick()
        assertTrue(playing())
        // Calling play while already playing leaves playback running.
        player()!!.controller.play()
        assertTrue(playing())

        // Next switches to the following episode. Its next button is gone while previous stays, so
        // the new episode ends the queue.
        control(R.id.smpMediaControllerNextIv).performClick()
        backend.waitFor { player()?.controller?.isShowing == true && playing() && control(R.id.smpMediaControllerNextIv).visibility == View.GONE }
        assertEquals(View.VISIBLE, control(R.id.smpMediaControllerPrevIv).visibility)
    }

    @Test
    fun qualityPanelChoiceRestartsTheStreamUnlessTheBitrateIsFixed() {
        // The settings icon opens the quality panel.
        play("ch-2")
        control(R.id.smpMediaControllerSettingsIv).performClick()
        assertEquals(View.VISIBLE, control(R.id.smpMediaControllerQualityRootCl).visibility)
        val list = control(R.id.smpMediaControllerQualityRv) as RecyclerView
        // Idling lets the RecyclerView lay out its rows.
        idle(100)
        val rows = (0 until list.childCount).map { list.getChildAt(it) as TextView }
        assertEquals(listOf("SD", "HD"), rows.map { it.text.toString() })
        // The selected row carries a left drawable with non-empty bounds; the other row has none.
        assertFalse(rows[0].compoundDrawables[0].bounds.isEmpty)
        assertNull(rows[1].compoundDrawables[0])

        // Choosing another quality stops the stream, which then plays again with the new row
        // selected.
        rows[1].performClick()
        assertFalse(playing())
        backend.waitFor { playing() }
        idle(100)
        val selected = (0 until list.childCount).map { (list.getChildAt(it) as TextView).compoundDrawables[0] != null }
        assertEquals(listOf(false, true), selected)

        // One day before server time. The first programme of that day is opened, and a visible
        // play button marks playback that is not live. Its panel lists only "HD", and clicking it
        // keeps playback running.
        val yesterday = Date(TimeProvider.getServerDate().time - 24 * 60 * 60 * 1000L)
        val past = runBlocking { backend.instance<EpgService>().getProgrammes("ch-2", yesterday).getOrThrow().first() }
        activity.navController.navigate(R.id.action_to_player, PlayerFragment.createBundle("ch-2", past.uuid))
        backend.waitFor { player()?.let { it.controller.isShowing && playing() && control(R.id.smpMediaControllerPlayIv).visibility == View.VISIBLE } == true }
        control(R.id.smpMediaControllerSettingsIv).performClick()
        idle(100)
        val only = (control(R.id.smpMediaControllerQualityRv) as RecyclerView).getChildAt(0) as TextView
        assertEquals("HD", only.text.toString())
        only.performClick()
        assertTrue(playing())
    }

    @Test
    fun controlsHideAfterTheTimeoutAndKeysWorkWhileHidden() {
        play("ep-1-1")
        val controller = player()!!.controller
        controller.setAnchorView(player()!!.view)
        assertTrue(controller.isShowing)
        // After 5.5 s of idle time the controls are hidden.
        idle(5_500)
        assertFalse(controller.isShowing)

        // The play/pause key works while the controls are hidden: it toggles playback and shows
        // the controls.
        key(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertFalse(playing())
        assertTrue(controller.isShowing)
        idle(5_500)
        assertFalse(controller.isShowing)
        // DPAD_CENTER shows the hidden controls; BACK hides them within 300 ms.
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(controller.isShowing)
        key(KeyEvent.KEYCODE_BACK)
        idle(300)
        assertFalse(controller.isShowing)
    }

    @Test
    fun playInTheMoreOptionsOfTheProgrammeOnAirOpensThePlayer() {
        backend.logIn()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the start screen's info title, which names the programme on air.
        backend.waitFor { activity.findViewById<TextView>(R.id.fragmentChannelDetailsInfoTitleTv)?.text?.isNotEmpty() == true }
        val programmeTitle = activity.findViewById<TextView>(R.id.fragmentChannelDetailsInfoTitleTv).text.toString()
        activity.findViewById<View>(R.id.fragmentChannelDetailsInfoMoreIv).performClick()
        // Captures the "Oglądaj" row found inside the polled block, for use after the wait.
        lateinit var play: View
        backend.waitFor {
            val dialog = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager
                .fragments.firstOrNull { it.view?.findViewById<View>(R.id.dialogMoreOptionsRv) != null }
            val list = dialog?.requireView()?.findViewById<RecyclerView>(R.id.dialogMoreOptionsRv)
            // Lays the list out by hand so it has child views to search. The block returns true
            // once the row is found.
            list?.layout(0, 0, 1000, 2000)
            (0 until (list?.childCount ?: 0)).map { list!!.getChildAt(it) as TextView }.firstOrNull { it.text == "Oglądaj" }?.also { play = it } != null
        }
        play.performClick()
        backend.waitFor { player()?.let { it.controller.isShowing && playing() } == true }
        // Opened from a programme, the header shows the programme title taken from the start
        // screen.
        assertEquals(programmeTitle, (control(R.id.smpMediaControllerHeaderTv) as TextView).text.toString())
    }
}
