package co.dalmelor.ott.android.vectra.common.util

import android.widget.ImageView
import com.bumptech.glide.Glide

class GlideImageLoader : RemoteImageLoader {

    override fun loadInto(url: String?, target: ImageView) {
        Glide.with(target).load(url).into(target)
    }
}
