/*
 * Drives a DescriptionView. The text is applied only once the view reports it can be measured.
 * Text that fits the collapsed view is shown expanded with toggling disabled; longer text is
 * collapsed with toggling enabled. Taps flip the state using hasDescriptionExpanded, which the
 * expand and collapse helpers keep in step with the view.
 */
package co.dalmelor.ott.vectra.usecase.shared.description.simpleDescription

import co.dalmelor.ott.service.vod.model.HasDescription

interface DescriptionWidget {
    val descriptionView: DescriptionView?

    fun onDescriptionBtnTap() {
        // A null view compares unequal to true, so the tap goes to expandDescription, which then
        // does nothing.
        if (descriptionView?.hasDescriptionExpanded == true) collapseDescription() else expandDescription()
    }

    fun populateDescriptionView(description: HasDescription) =
            description.description.configureDescription()

    private fun String.configureDescription() {
        descriptionView?.setOnDescriptionReadyToBeMeasuredAction {
            setupDescription(this)
        }
    }

    private fun setupDescription(description: String) {
        descriptionView?.setDescription(description)
        if (descriptionView?.doesDescriptionFitInCollapsedView() == true) {
            expandDescription()
            descriptionView?.disallowDescriptionExpanding()
        } else {
            collapseDescription()
            descriptionView?.allowDescriptionExpanding()
        }
    }

    private fun collapseDescription() {
        descriptionView?.hasDescriptionExpanded = false
        descriptionView?.setDescriptionCollapsed()
    }

    private fun expandDescription() {
        descriptionView?.hasDescriptionExpanded = true
        descriptionView?.setDescriptionExpanded()
    }
}
