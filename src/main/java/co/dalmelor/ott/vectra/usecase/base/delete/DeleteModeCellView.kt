package co.dalmelor.ott.vectra.usecase.base.delete

/**
 * A cell that can be marked for deletion.
 */
interface DeleteModeCellView {

    fun setSelectable(isSelectable: Boolean)

    fun setSelected(isSelected: Boolean)
}
