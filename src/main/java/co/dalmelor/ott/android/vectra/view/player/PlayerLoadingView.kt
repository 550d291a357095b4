/*
 * Lets a player view show or hide its loading state.
 */
package co.dalmelor.ott.android.vectra.view.player

interface PlayerLoadingView {
    fun showLoading()
    fun hideLoading()
}
