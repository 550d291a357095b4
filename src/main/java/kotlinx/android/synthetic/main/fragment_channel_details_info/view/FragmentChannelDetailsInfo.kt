package kotlinx.android.synthetic.main.fragment_channel_details_info.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import co.dalmelor.ott.android.vectra.R

/*
 * The views of fragment_channel_details_info as properties of its root view, written by hand in
 * place of the retired kotlin-android-extensions plugin.
 */

val View.fragmentChannelDetailsInfoMoreIv: ImageView
    get() = findViewById(R.id.fragmentChannelDetailsInfoMoreIv)

val View.fragmentChannelDetailsInfoTitleTv: TextView
    get() = findViewById(R.id.fragmentChannelDetailsInfoTitleTv)

val View.fragmentChannelDetailsInfoDescriptionTv: TextView
    get() = findViewById(R.id.fragmentChannelDetailsInfoDescriptionTv)
