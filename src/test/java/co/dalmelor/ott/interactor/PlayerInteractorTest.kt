/*
 * Tests the player interactors on the stubbed backend. The first test starts a live session and
 * checks the playlist URL, the qualities, a bearer header built from the login token and the
 * session cookie. It then stops the session, shows that a second stop and a session on ch-3 both
 * fail, and covers watching time, the episode queue and the channel logo. The second test covers
 * the TV player facade: preview blocking under AGE_16 parental control, seasons, channels, the
 * one-shot tutorial flag, and a repeating timer driven by Robolectric's main looper.
 */
package co.dalmelor.ott.interactor

import android.os.Looper
import co.dalmelor.ott.BackendStubRule
import co.dalmelor.ott.interactor.player.PlayerInteractor
import co.dalmelor.ott.interactor.player.TvPlayerInteractor
import co.dalmelor.ott.service.api.model.ParentalControlType
import co.dalmelor.ott.service.login.AccountService
import co.dalmelor.ott.service.player.model.PlayerVideoType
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerInteractorTest {

    @get:Rule
    val backend = BackendStubRule()

    @Test
    fun playbackSessionStartsWithPlaylistHeadersAndCookiesAndStops() = runBlocking {
        val token = backend.logIn().token
        val player = backend.instance<PlayerInteractor>()
        val data = player.getConfigurationAndStartVideoSession("ch-1", PlayerVideoType.LIVE, "", "", null).getOrThrow()
        // The playlist URL is the stub's base URL plus a path built from the channel id.
        assertEquals(backend.stub.baseUrl + "streams/live/ch-1.m3u8", data.playlistUrl)
        assertEquals(listOf("SD", "HD"), data.playlist!!.qualities.map { it.title })
        // The header value is built from the token that logIn returned, so the session reuses the
        // account's bearer token.
        assertEquals("Bearer $token", data.headers["Authorization"])
        assertEquals(setOf("stream_session"), data.cookies.map { it.name }.toSet())

        val session = data.config.videoSession.videoSessionId
        player.stopVideoSession(session).getOrThrow()
        // Stopping a session that is already stopped fails, so a session id can be stopped only
        // once.
        assertTrue(player.stopVideoSession(session).isFailure)
        // The stub refuses ch-3, which EpgServiceTest shows as the one channel that is not
        // available.
        assertTrue(player.getConfigurationAndStartVideoSession("ch-3", PlayerVideoType.LIVE, "", "", null).isFailure)

        // Before any update there is no stored watching time, which shows as null inside a
        // successful Result.
        assertNull(player.getWatchingTime("vod-1").getOrThrow())
        player.updateWatchingTime("vod-1", 120).getOrThrow()
        assertEquals(120, player.getWatchingTime("vod-1").getOrThrow()!!.time)
        // The queue after ep-1-2 points to ep-2-1, the first episode of the next season.
        assertEquals("ep-2-1", player.getEpisodesQueue("ep-1-2").getOrThrow().nextEpisodeUuid)
        assertEquals(backend.stub.baseUrl + "images/ch-2.png", player.getChannelLogoUrl("ch-2").getOrThrow())
    }

    @Test
    fun tvPlayerFacadeTimerParentalPreviewSeasonsAndTutorial() = runBlocking {
        backend.logIn()
        val tvPlayer = backend.instance<TvPlayerInteractor>()
        val programme = tvPlayer.getProgrammesForDateAndId(TimeProvider.getServerDate(), "ch-3").getOrThrow().first()
        assertFalse(tvPlayer.isProgrammePreviewDisabled(programme))
        backend.instance<AccountService>().enableParentalControl(ParentalControlType.AGE_16).getOrThrow()
        // The same programme becomes blocked once AGE_16 is enabled through AccountService, so the
        // facade reads the account's current level.
        assertTrue(tvPlayer.isProgrammePreviewDisabled(programme))

        assertEquals(listOf(1, 2), tvPlayer.getSeason("season-1").getOrThrow().episodes.map { it.order })
        assertEquals("Kino Nocne", tvPlayer.getChannel("ch-3").getOrThrow().title)
        // canShowTutorial is true once and false on the next call, so the first check also uses up
        // the flag.
        assertTrue(tvPlayer.canShowTutorial())
        assertFalse(tvPlayer.canShowTutorial())

        var ticks = 0
        tvPlayer.startTimer({ ticks++ }, 1000)
        // With a 1000 ms period, idling for 3500 ms fires ticks at 1000, 2000 and 3000 ms; after
        // stopTimer, another 3000 ms adds none, so the count stays at 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        tvPlayer.stopTimer()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertEquals(3, ticks)
    }
}
