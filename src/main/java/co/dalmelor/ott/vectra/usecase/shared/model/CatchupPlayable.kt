package co.dalmelor.ott.vectra.usecase.shared.model

import co.dalmelor.ott.service.programme.ProgrammeLocatingInTime

interface CatchupPlayable : ProgrammeLocatingInTime {

    val catchupAvailable: Boolean

    /**
     * A programme that has started can be played back when its catch-up is available.
     */
    fun canPlayCatchup() = catchupAvailable && !isFuture()
}
