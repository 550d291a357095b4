package co.dalmelor.ott.android.vectra.view.shared.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A TV cell's tap and long press, for the cell views that take them as plain lambdas.
 */
open class PressableViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun setOnTapAction(action: () -> Unit) {
        itemView.setOnClickListener { action() }
    }

    fun setOnLongPressAction(action: () -> Unit) {
        itemView.setOnLongClickListener { action(); true }
    }
}
