/*
 * Plays a stream on a SurfaceView through PxPlayer, with StyledMediaController as its on-screen
 * controls. onViewCreated builds the controller, wires the surface to the player and calls
 * startPlayback. startPlayback runs on the main-thread scope: it resolves the channel and
 * programme, picks VOD, catch-up or live, starts a video session and passes the playlist to the
 * player. onDestroyView stops the session whose id was kept, cancels the scope and releases the
 * player.
 */
package co.dalmelor.ott.android.vectra.view.player

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import android.util.Pair
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.bundle.PlayerBundleManager
import co.dalmelor.ott.android.vectra.common.util.extension.mapToString
import co.dalmelor.ott.android.vectra.view.player.options.PlayerSettingsDisplayer
import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.interactor.player.PlayerInteractor
import co.dalmelor.ott.service.api.model.EpisodesQueue
import co.dalmelor.ott.service.epg.EpgService
import co.dalmelor.ott.service.player.model.PlayerConfigurationData
import co.dalmelor.ott.service.player.model.PlayerVideoType
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.player.PxPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Plays a channel live, one of its past programmes, or a VOD, under the media controller. The
 * channel's playback starts at the live edge; a past programme plays from its start.
 */
class PlayerFragment : Fragment(), PlayerSettingsDisplayer, KeepScreenOnListener {

    /**
     * createBundle builds a PlayerFragment only to take its arguments, so the bundle has the shape
     * readChannelUuidFromBundle and readNullableProgrammeUuidFromBundle expect.
     */
    companion object BundleManager : PlayerBundleManager {
        fun createBundle(channelUuid: String?, programmeUuid: String?): Bundle =
            createPlayerFragmentWithBundle(channelUuid, programmeUuid) { PlayerFragment() }.requireArguments()
    }

    private val playerInteractor: PlayerInteractor by lazy { KodeinProvider.kodein.direct.instance<PlayerInteractor>() }
    private val epgService: EpgService by lazy { KodeinProvider.kodein.direct.instance<EpgService>() }
    /**
     * With SupervisorJob, one failed child does not cancel the scope; the scope lives until
     * onDestroyView cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val pxPlayer = PxPlayer()
    /**
     * Set only when a session starts successfully; it stays null on failure, and then
     * onDestroyView makes no stop call.
     */
    private var videoSessionId: String? = null
    lateinit var controller: StyledMediaController
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        controller = StyledMediaController(requireContext()).apply {
            setMediaPlayer(pxPlayer)
            setActive()
            setAnchorView(view)
            setPlayerSettingsDisplayer(this@PlayerFragment)
            setKeepScreenOnListener(this@PlayerFragment)
            setCloseBtnListener { NavHostFragment.findNavController(this@PlayerFragment).popBackStack() }
            setOnLockFullscreenBtnListener { toggleOrientationLock() }
            showLoading()
        }
        // Set before play is ever called, so the controller hears of the start and comes up on
        // screen.
        pxPlayer.onStarted = {
            controller.onPlaybackStarted()
            controller.show()
        }
        view.setOnClickListener { controller.show() }
        // The player has a display only while the surface exists; surfaceDestroyed detaches it
        // from the destroyed surface.
        view.findViewById<SurfaceView>(R.id.playerSurfaceSv).holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) = pxPlayer.setDisplay(holder)
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit
            override fun surfaceDestroyed(holder: SurfaceHolder) = pxPlayer.setDisplay(null)
        })
        startPlayback(readChannelUuidFromBundle(arguments), readNullableProgrammeUuidFromBundle(arguments))
    }

    /**
     * A uuid that is no channel is a VOD's.
     */
    private fun startPlayback(uuid: String, programmeUuid: String?) = scope.launch {
        // Failures become null here: a uuid the EPG cannot resolve counts as a VOD, and a
        // programme that fails to load counts as no programme.
        val channel = epgService.getChannel(uuid).getOrNull()
        val programme = programmeUuid?.let { playerInteractor.getProgramme(it).getOrNull() }
        // Example: a found channel with a programme whose isPast is true gives CATCHUP; the same
        // channel with no programme uuid, or with a programme not yet past, gives LIVE.
        val type = when {
            channel == null -> PlayerVideoType.VOD
            programme?.isPast() == true -> PlayerVideoType.CATCHUP
            else -> PlayerVideoType.LIVE
        }
        // On success, the title prefers the programme's over the channel's, and the episode queue
        // is fetched only for VOD. Cookies are joined into one Cookie header, so a=1 and b=2
        // become "a=1; b=2". Time shift is enabled only when the channel's ongoing programme
        // allows catch-up. On failure, loading is hidden, a generic error toast is shown and no
        // session id is kept.
        playerInteractor.getConfigurationAndStartVideoSession(uuid, type, programmeUuid.orEmpty(), "", null).fold(
            onSuccess = { data ->
                videoSessionId = data.config.videoSession.videoSessionId
                val queue = if (type == PlayerVideoType.VOD) playerInteractor.getEpisodesQueue(uuid).getOrNull() else null
                controller.setPlayerUiDataProvider(uiData(programme?.title ?: channel?.title.orEmpty(), channel?.images?.logoUrl, queue))
                setQualities(data)
                val cookies = data.cookies.joinToString("; ") { "${it.name}=${it.value}" }
                pxPlayer.play(requireContext(), data.playlistUrl, data.headers + ("Cookie" to cookies), live = type == PlayerVideoType.LIVE,
                    timeShift = channel?.getOngoingProgramme()?.catchupAvailable == true)
            },
            onFailure = {
                controller.hideLoading()
                Toast.makeText(requireContext(), requireContext().mapToString(StringKey.GLOBAL_ERROR_UNKNOWN), Toast.LENGTH_LONG).show()
            }
        )
    }

    /**
     * The previous and next buttons show only when the queue has that neighbour; with no queue, as
     * for live and catch-up, both are hidden.
     */
    private fun uiData(title: String, logoUrl: String?, queue: EpisodesQueue?) = object : StyledMediaController.PlayerUiDataProvider {
        override fun isPrevEpisodeVisible() = queue?.previousEpisodeUuid != null
        override fun isNextEpisodeVisible() = queue?.nextEpisodeUuid != null
        override fun getPrevEpisodeButtonClickAction() = View.OnClickListener { playEpisode(queue?.previousEpisodeUuid) }
        override fun getNextEpisodeButtonClickAction() = View.OnClickListener { playEpisode(queue?.nextEpisodeUuid) }
        override fun getPlayerLogoUrl() = logoUrl
        override fun getPlayerTitle() = title
    }

    /**
     * Pops the current player before navigating, so moving between episodes replaces the player
     * instead of stacking players on the back stack.
     */
    private fun playEpisode(episodeUuid: String?) {
        episodeUuid ?: return
        val navController = NavHostFragment.findNavController(this)
        navController.popBackStack()
        navController.navigate(R.id.action_to_player, createBundle(episodeUuid, null))
    }

    /**
     * The qualities of the stream; with one there is nothing to choose.
     */
    private fun setQualities(data: PlayerConfigurationData) {
        // A missing playlist gives an empty list. The first quality's bitrate is the initial
        // selection, or 0 when there is none. Tapping a row passes the bitrate stored in that row
        // view's tag to the player.
        val qualities = data.playlist?.qualities.orEmpty()
        (controller.getViewById(R.id.smpMediaControllerQualityRv) as RecyclerView).adapter = VideoQualityAdapter(
            requireContext(), qualities.map { Pair(it.title, it.bitrate) }, qualities.firstOrNull()?.bitrate ?: 0,
            { view -> pxPlayer.setBitrate(view.tag as Int) }, qualities.size <= 1
        )
    }

    override fun showSettingsDialog() {
        // The quality panel sits inside the controller, so the controller is shown as well to make
        // the panel visible.
        controller.getViewById(R.id.smpMediaControllerQualityRootCl).visibility = View.VISIBLE
        controller.show()
    }

    override fun enableKeepScreenOn() {
        // Does nothing when the fragment is detached, since activity is then null.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun disableKeepScreenOn() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun toggleOrientationLock() {
        // Flips between locked and unspecified; any other requested orientation counts as
        // unlocked, so the first tap locks it.
        activity?.requestedOrientation =
            if (activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LOCKED) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }

    /**
     * Remote and headset keys go to the controller.
     */
    fun dispatchKeyEvent(event: KeyEvent) = controller.dispatchKeyEvent(event)

    override fun onDestroyView() {
        // The stop call goes to its own IO scope, because the fragment scope is cancelled on the
        // next line and would cancel the call with it.
        videoSessionId?.let { id -> CoroutineScope(Dispatchers.IO).launch { playerInteractor.stopVideoSession(id) } }
        scope.cancel()
        pxPlayer.release()
        // Clears the flag in case the controller left the screen held on.
        disableKeepScreenOn()
        super.onDestroyView()
    }
}
