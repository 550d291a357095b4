/*
 * Binds reminder tiles to delete-mode rows that show a title, a subtitle and a channel logo. The
 * shared reminder adapter drives each row through ReminderListCellView. It can also ask the row
 * for localized strings through getString, which maps keys using the row's context. Taps go to the
 * base class's setOnTap together with the bound tile.
 */
package co.dalmelor.ott.android.vectra.view.reminders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.util.GlideImageLoader
import co.dalmelor.ott.android.vectra.common.util.extension.mapToString
import co.dalmelor.ott.android.vectra.common.view.base.recycler.DeleteModeViewHolder
import co.dalmelor.ott.android.vectra.common.view.base.recycler.LifecycleObservingRecyclerAdapter
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.reminders.list.ReminderListAdapter
import co.dalmelor.ott.vectra.usecase.reminders.list.ReminderListCellView
import co.dalmelor.ott.vectra.usecase.reminders.model.ReminderTile

class ReminderListRecyclerAdapter(adapter: ReminderListAdapter, lifecycle: Lifecycle) :
    LifecycleObservingRecyclerAdapter<ReminderTile, ReminderListCellView, ReminderListRecyclerAdapter.ReminderViewHolder>(adapter, lifecycle) {

    /**
     * The checkbox id tells DeleteModeViewHolder which view in this row is its delete-mode
     * checkbox.
     */
    class ReminderViewHolder(view: View) : DeleteModeViewHolder(view, R.id.itemReminderCb), ReminderListCellView {

        override fun setTitleText(title: String) {
            itemView.findViewById<TextView>(R.id.itemReminderTitleTv).text = title
        }

        override fun setChannelLogoUrl(url: String?) {
            // A new GlideImageLoader is made on each bind; the url may be null, and what the image
            // view shows then is left to the loader.
            GlideImageLoader().loadInto(url, itemView.findViewById<ImageView>(R.id.itemReminderLogoIv))
        }

        override fun setSubtitle(subtitle: String) {
            itemView.findViewById<TextView>(R.id.itemReminderSubtitleTv).text = subtitle
        }

        /**
         * Lets the shared adapter get text without holding an Android context of its own.
         */
        override fun getString(stringKey: StringKey) = itemView.context.mapToString(stringKey)

        override fun setOnDeletableCellTapAction(action: OnTapAction<ReminderTile>, item: ReminderTile) {
            setOnTap { action.onTap(item) }
        }
    }

    override fun getViewHolderLayoutId(viewType: Int) = R.layout.item_reminder

    override fun createViewHolder(view: View, viewType: Int) = ReminderViewHolder(view)
}
