/*
 * View contract for description text that can be expanded or collapsed, with toggling allowed or
 * blocked and the current state kept.
 */
package co.dalmelor.ott.vectra.usecase.shared.description.simpleDescription

import co.dalmelor.ott.vectra.usecase.shared.AutoHeightDeterminedView

interface DescriptionView : AutoHeightDeterminedView {
    fun setDescription(description: String)

    fun setDescriptionExpanded()
    fun setDescriptionCollapsed()

    fun disallowDescriptionExpanding()
    fun allowDescriptionExpanding()

    var hasDescriptionExpanded: Boolean
}
