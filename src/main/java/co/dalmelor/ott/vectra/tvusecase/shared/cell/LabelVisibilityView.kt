/*
 * Label control for a cell, where the text is set separately from showing or hiding the label.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell

interface LabelVisibilityView {
    fun showLabel()
    fun hideLabel()
    fun setLabelText(text: String)
}
