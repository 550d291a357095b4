package co.dalmelor.ott.android.vectra.view.shared.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.vectra.tvusecase.shared.model.focus.OnFocusChangeActionWithTile

/**
 * A TV cell's tap, long press and focus, for the cell views that take them as plain lambdas.
 */
open class PressableViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun setOnTapAction(action: () -> Unit) {
        itemView.setOnClickListener { action() }
    }

    fun setOnLongPressAction(action: () -> Unit) {
        itemView.setOnLongClickListener { action(); true }
    }

    protected fun reportFocus(action: OnFocusChangeActionWithTile<*>) {
        itemView.setOnFocusChangeListener { _, hasFocus -> action.onFocusChange(hasFocus) }
    }
}
