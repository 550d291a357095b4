/*
 * Lets the player controls switch the host window's keep-screen-on flag.
 */
package co.dalmelor.ott.android.vectra.view.player

interface KeepScreenOnListener {
    fun enableKeepScreenOn()
    fun disableKeepScreenOn()
}
