/*
 * Episode row driven through EpisodeCellView. It loads the image with the injected loader, writes
 * the title and subtitle, shows or hides a dim overlay, and sets or clears the row's tap action.
 */
package co.dalmelor.ott.android.vectra.view.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.util.RemoteImageLoader
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.list.EpisodeCellView

class EpisodeViewHolder(private val remoteImageLoader: RemoteImageLoader, view: View) : RecyclerView.ViewHolder(view), EpisodeCellView {

    override fun setImage(imageUrl: String?) {
        remoteImageLoader.loadInto(imageUrl, itemView.findViewById<ImageView>(R.id.itemEpisodeIv))
    }

    override fun setTitle(title: String?) {
        // Null shows as empty text.
        itemView.findViewById<TextView>(R.id.itemEpisodeTitleTv).text = title
    }

    override fun setSubtitle(subtitle: String?) {
        itemView.findViewById<TextView>(R.id.itemEpisodeSubtitleTv).text = subtitle
    }

    override fun hideDimmedView() {
        itemView.findViewById<View>(R.id.itemEpisodeDimV).visibility = View.GONE
    }

    override fun showDimmedView() {
        itemView.findViewById<View>(R.id.itemEpisodeDimV).visibility = View.VISIBLE
    }

    override fun setTapAction(action: (() -> Unit)?) {
        // A null action removes the click listener; otherwise the action is wrapped so it ignores
        // the clicked view.
        itemView.setOnClickListener(action?.let { { _: View -> it() } })
    }
}
