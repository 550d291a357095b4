package co.dalmelor.player

/**
 * The controls of a player, in the shape of MediaController.MediaPlayerControl.
 */
interface PlayerControlsCompat {
    fun canPause(): Boolean
    fun isPlaying(): Boolean
    fun start()
    fun pause()
    fun seekTo(ms: Int)
    fun getCurrentPosition(): Int
    fun getDuration(): Int
    fun getBufferPercentage(): Int
}
