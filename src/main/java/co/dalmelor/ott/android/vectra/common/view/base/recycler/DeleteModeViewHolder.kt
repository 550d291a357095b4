package co.dalmelor.ott.android.vectra.common.view.base.recycler

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.vectra.usecase.base.delete.DeleteModeCellView

/**
 * A row with a check box that shows in delete mode; a tap on the row or the box marks it.
 */
abstract class DeleteModeViewHolder(view: View, checkBoxId: Int) : RecyclerView.ViewHolder(view), DeleteModeCellView {

    private val checkBox = view.findViewById<CheckBox>(checkBoxId)

    override fun setSelectable(isSelectable: Boolean) {
        checkBox.visibility = if (isSelectable) View.VISIBLE else View.GONE
    }

    override fun setSelected(isSelected: Boolean) {
        checkBox.isChecked = isSelected
    }

    protected fun setOnTap(action: () -> Unit) {
        itemView.setOnClickListener { action() }
        checkBox.setOnClickListener { action() }
    }
}
