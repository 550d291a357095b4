package co.dalmelor.ott.android.vectra.common.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

class GlideImageLoader : RemoteImageLoader {

    override fun loadInto(url: String?, target: ImageView) {
        Glide.with(target).load(url).into(target)
    }

    /**
     * Shows the placeholder while loading, the error drawable on failure and the fallback for no
     * url; the image is cropped to fill the view when asked.
     */
    fun loadInto(url: String?, target: ImageView, placeholder: Drawable, error: Drawable, fallback: Drawable, centerCrop: Boolean) {
        val request = Glide.with(target).load(url).placeholder(placeholder).error(error).fallback(fallback)
        (if (centerCrop) request.centerCrop() else request).into(target)
    }
}
