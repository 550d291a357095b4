/*
 * Lets the player controls ask their host to open playback settings.
 */
package co.dalmelor.ott.android.vectra.view.player.options

interface PlayerSettingsDisplayer {
    fun showSettingsDialog()
}
