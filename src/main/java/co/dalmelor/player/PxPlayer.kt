package co.dalmelor.player

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.SurfaceHolder

/**
 * The app's player engine over MediaPlayer. A live stream is a window that ends now: playback
 * starts at its live edge, positions in it are also told as wall-clock time, and with time shift
 * the window can be sought.
 */
class PxPlayer(private val mediaPlayer: MediaPlayer = MediaPlayer()) {

    companion object {
        const val LIVE_EDGE_MS = 10_000
    }

    private var liveMode = false
    private var timeShift = false
    private var seekToLiveEdgeOnStart = true
    private var prepared = false
    private var bufferPercentage = 0
    private var source: Triple<Context, String, Map<String, String>>? = null
    private var resumePosition: Int? = null

    /**
     * Called each time a stream has been prepared and started.
     */
    var onStarted: (() -> Unit)? = null

    init {
        mediaPlayer.setOnBufferingUpdateListener { _, percent -> bufferPercentage = percent }
        mediaPlayer.setOnPreparedListener { player ->
            prepared = true
            val position = resumePosition ?: if (liveMode && seekToLiveEdgeOnStart) liveEdge() else null
            position?.let { player.seekTo(it) }
            resumePosition = null
            player.start()
            onStarted?.invoke()
        }
    }

    private fun liveEdge() = (mediaPlayer.duration - LIVE_EDGE_MS / 2).coerceAtLeast(0)

    fun play(context: Context, url: String, headers: Map<String, String>, live: Boolean, timeShift: Boolean) {
        liveMode = live
        this.timeShift = timeShift
        source = Triple(context, url, headers)
        open(url)
    }

    private fun open(url: String) {
        val (context, _, headers) = source ?: return
        prepared = false
        mediaPlayer.reset()
        mediaPlayer.setDataSource(context, Uri.parse(url), headers)
        mediaPlayer.prepareAsync()
    }

    /**
     * Plays the stream's variant of the given bitrate from where the current one is.
     */
    fun setBitrate(bitrate: Int) {
        val url = source?.second ?: return
        resumePosition = if (prepared) mediaPlayer.currentPosition else null
        open(url + (if ('?' in url) "&" else "?") + "bitrate=" + bitrate)
    }

    fun setDisplay(holder: SurfaceHolder?) = mediaPlayer.setDisplay(holder)

    fun release() {
        prepared = false
        mediaPlayer.release()
    }

    private val controls = object : PlayerControlsCompat {
        override fun canPause() = !liveMode || timeShift
        override fun isPlaying() = prepared && mediaPlayer.isPlaying
        override fun start() {
            if (prepared) mediaPlayer.start()
        }
        override fun pause() {
            if (prepared) mediaPlayer.pause()
        }
        override fun seekTo(ms: Int) {
            if (prepared) mediaPlayer.seekTo(ms.coerceIn(0, mediaPlayer.duration))
        }
        override fun getCurrentPosition() = if (prepared) mediaPlayer.currentPosition else 0
        override fun getDuration() = if (prepared) mediaPlayer.duration else 0
        override fun getBufferPercentage() = bufferPercentage
    }

    fun getPlayerControls(): PlayerControlsCompat = controls

    fun canShift() = liveMode && timeShift

    fun isLiveMode() = liveMode

    /**
     * At the live edge of a live stream.
     */
    fun isLive() = liveMode && controls.getCurrentPosition() >= controls.getDuration() - LIVE_EDGE_MS

    /**
     * Where playback is in the live window, from 0 to 1.
     */
    fun getLivePosition(): Float = controls.getDuration().takeIf { it > 0 }?.let { controls.getCurrentPosition().toFloat() / it } ?: 0f

    /**
     * The position in milliseconds; in a live stream, the wall-clock time of what is shown.
     */
    fun getCurrentPosition(): Long = if (liveMode) {
        System.currentTimeMillis() - (controls.getDuration() - controls.getCurrentPosition())
    } else {
        controls.getCurrentPosition().toLong()
    }

    fun seekLive() = controls.seekTo(liveEdge())

    fun seekLiveTo(fraction: Float) = controls.seekTo((fraction * controls.getDuration()).toInt())

    /**
     * The user has chosen a place in the window, so a stream still being prepared does not jump to
     * the live edge.
     */
    fun disableWindowStart() {
        seekToLiveEdgeOnStart = false
    }
}
