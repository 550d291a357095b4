package co.dalmelor.ott.android.vectra.util.extension

import android.view.View

/**
 * Shows the view by raising its opacity from nothing.
 */
fun View.fadeIn(duration: Long = 200L) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).start()
}
