/*
 * Binds a VOD cell with a title, a poster loaded from a URL and a tap action; each setter looks up
 * its view in itemView on every call.
 */
package co.dalmelor.ott.android.vectra.view.shared.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.util.RemoteImageLoader
import co.dalmelor.ott.vectra.usecase.shared.cell.vod.VodWithImageCellView

class VodViewHolder(private val remoteImageLoader: RemoteImageLoader, view: View) : RecyclerView.ViewHolder(view), VodWithImageCellView {

    override fun setTitle(title: String) {
        itemView.findViewById<TextView>(R.id.itemVodTitleTv).text = title
    }

    override fun setImageUrl(url: String?) {
        // A null url is passed on unchanged; RemoteImageLoader decides what is shown then.
        remoteImageLoader.loadInto(url, itemView.findViewById<ImageView>(R.id.itemVodPosterIv))
    }

    /**
     * Sets the single click listener, so a later call replaces the earlier action.
     */
    override fun setOnTapAction(action: () -> Unit) {
        itemView.setOnClickListener { action() }
    }
}
