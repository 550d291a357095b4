/*
 * Binds one Emission into a later-airing row and routes its three tap targets to the click
 * handler: the logo gives the channel uuid, the more icon gives the programme uuid, and the row
 * gives both.
 */
package co.dalmelor.ott.android.vectra.view.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.util.RemoteImageLoader
import co.dalmelor.ott.android.vectra.common.view.base.recycler.ItemReplacingRecyclerAdapter
import co.dalmelor.ott.android.vectra.view.details.programme.futureEmissionsRecycler.clickHandlers.FutureEmissionItemElementsClickHandler
import co.dalmelor.ott.util.date.formatter.AtendeDateFormatter
import co.dalmelor.ott.vectra.usecase.home.model.Emission

/**
 * A later airing: its channel's logo, its day and time, and a more button.
 */
class FutureEmissionsViewHolder(
    view: View,
    private val remoteImageLoader: RemoteImageLoader,
    private val clickHandler: FutureEmissionItemElementsClickHandler
) : ItemReplacingRecyclerAdapter.ItemViewHolder<Emission>(view) {

    override fun bind(item: Emission) {
        // A null channel uuid becomes empty, so the handlers always get a non-null string.
        val channelUuid = item.channelUuid.orEmpty()
        itemView.findViewById<TextView>(R.id.itemFutureEmissionTitleTv).text = item.programme.title
        // The start time, since, is written in the formatter's day-and-time form.
        itemView.findViewById<TextView>(R.id.itemFutureEmissionTimeTv).text = AtendeDateFormatter.encodeDayAndTime(item.programme.since)
        itemView.findViewById<ImageView>(R.id.itemFutureEmissionLogoIv).apply {
            remoteImageLoader.loadInto(item.channelLogoUrl, this)
            // Listeners are set anew on every bind, so a recycled holder reports the item it now
            // shows.
            setOnClickListener { clickHandler.onLogoClicked(channelUuid) }
        }
        itemView.findViewById<View>(R.id.itemFutureEmissionMoreIv).setOnClickListener { clickHandler.onMoreButtonClicked(item.programmeUuid) }
        itemView.setOnClickListener { clickHandler.onRowClicked(channelUuid, item.programmeUuid) }
    }
}
