/*
 * Reads the default display's pixel width and density from system-wide resources, not from an
 * activity's resources.
 */
package co.dalmelor.ott.android.vectra.util.extension

import android.content.res.Resources

val screenWidth: Int
    get() = Resources.getSystem().displayMetrics.widthPixels

val screenDensity: Float
    get() = Resources.getSystem().displayMetrics.density
