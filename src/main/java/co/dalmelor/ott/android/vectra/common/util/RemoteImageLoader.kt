/*
 * Loads an image from a nullable url into an ImageView.
 */
package co.dalmelor.ott.android.vectra.common.util

import android.widget.ImageView

interface RemoteImageLoader {

    fun loadInto(url: String?, target: ImageView)
}
