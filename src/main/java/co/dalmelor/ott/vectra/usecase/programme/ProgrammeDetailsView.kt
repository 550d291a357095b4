/*
 * Contract of the programme details screen. It holds the channel and programme uuids and the
 * expanded state of the description, measures whether the description fits when collapsed, and
 * shows metadata sections and later airings.
 */
package co.dalmelor.ott.vectra.usecase.programme

import co.dalmelor.ott.vectra.usecase.base.view.BaseCommonView
import co.dalmelor.ott.vectra.usecase.base.view.LoadingView
import co.dalmelor.ott.vectra.usecase.home.model.Emission
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeDetailsTitledSection
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeInfo

interface ProgrammeDetailsView : BaseCommonView<ProgrammeDetailsNavigator>, LoadingView {

    var channelUuid: String?

    var programmeUuid: String?

    var hasDescriptionExpanded: Boolean

    /**
     * The action runs once the description can be measured, and only from then is
     * doesDescriptionFitInCollapsedView meaningful.
     */
    fun setOnDescriptionReadyToBeMeasuredAction(action: () -> Unit)

    fun setDescription(description: String?)

    /**
     * The answer decides whether expanding is allowed or disallowed.
     */
    fun doesDescriptionFitInCollapsedView(): Boolean

    fun allowDescriptionExpanding()

    fun disallowDescriptionExpanding()

    fun setDescriptionCollapsed()

    fun setDescriptionExpanded()

    fun setMetadata(metadata: List<ProgrammeDetailsTitledSection<ProgrammeInfo>>)

    fun setFutureEmissions(futureEmissions: ProgrammeDetailsTitledSection<Emission>)
}
