/*
 * Registers callbacks for when a carousel starts and when it ends.
 */
package co.dalmelor.ott.vectra.usecase.base.swipeFlowConnector.carousel

interface CarouselSwitcher {
    fun setOnCarouselStartAction(action: () -> Unit)
    fun setCarouselEndAction(action: () -> Unit)
}
