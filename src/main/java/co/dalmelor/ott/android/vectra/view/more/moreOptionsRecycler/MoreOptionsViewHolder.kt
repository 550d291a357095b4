/*
 * Implements MoreOptionsCellView over a single TextView row: title, tap action, translation
 * through the app's string mapping, the cancel colour, and selection driven by focus.
 */
package co.dalmelor.ott.android.vectra.view.more.moreOptionsRecycler

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.util.extension.mapToString
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.moreOptions.base.list.MoreOptionsCellView

/**
 * One option of the more-options menu.
 */
class MoreOptionsViewHolder(view: View) : RecyclerView.ViewHolder(view), MoreOptionsCellView {

    /**
     * The item layout's root must be a TextView, or this cast throws.
     */
    private val titleTv = view as TextView

    override fun setOnTapAction(action: () -> Unit) = itemView.setOnClickListener { action() }

    override fun setTitleText(title: String) {
        titleTv.text = title
        // Resets the default colour each time, so colorCellBlue must be called after setTitleText,
        // and a recycled row drops any earlier blue.
        titleTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.more_option_text))
    }

    override fun translate(key: StringKey) = itemView.context.mapToString(key)

    override fun colorCellBlue() = titleTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.more_option_cancel_text))

    override fun setOnFocusChangeListener() {
        // Selected mirrors focus, so state-based drawables react to focus.
        itemView.setOnFocusChangeListener { view, hasFocus -> view.isSelected = hasFocus }
    }
}
