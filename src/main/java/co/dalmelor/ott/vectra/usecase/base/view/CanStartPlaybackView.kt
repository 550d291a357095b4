/*
 * Shows or hides the player, a platform cast controller, and a titled play button whose click
 * action is set separately.
 */
package co.dalmelor.ott.vectra.usecase.base.view

interface CanStartPlaybackView {

    fun showPlayer()
    fun showPlatformCastController()
    fun hidePlayer()

    fun showPlayButton(title: String)
    fun setPlayButtonAction(action: () -> Unit)
    fun hidePlayButton()

}
