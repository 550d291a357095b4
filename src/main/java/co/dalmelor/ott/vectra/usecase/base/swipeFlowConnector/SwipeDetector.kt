/*
 * Callbacks a component receives when a left or right swipe is detected.
 */
package co.dalmelor.ott.vectra.usecase.base.swipeFlowConnector

interface SwipeDetector {
    fun onSwipeLeft()
    fun onSwipeRight()
}
