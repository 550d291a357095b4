package co.dalmelor.ott.interactor.base

import co.dalmelor.ott.service.epg.EpgService
import co.dalmelor.ott.service.epg.state.LiveEpgStateObserver
import co.dalmelor.ott.util.date.Date
import co.dalmelor.ott.util.date.TimeProvider
import co.dalmelor.ott.util.date.range.TimeRangeBuilder

/**
 * Live EPG state observers are held by the EPG service; progress is how much of since..till has
 * passed on the server's clock, from 0.0 to 1.0.
 */
open class StateSourceInteractorImpl(
    private val epgService: EpgService,
    private val timeRangeBuilder: TimeRangeBuilder
) : StateSourceInteractor {

    override fun addStateObserver(observer: LiveEpgStateObserver) = epgService.addObserver(observer)

    override fun removeStateObserver(observer: LiveEpgStateObserver) = epgService.removeObserver(observer)

    override fun getProgress(since: Date, till: Date): Double {
        val range = timeRangeBuilder.build(since, till)
        val now = TimeProvider.getServerDate()
        return when {
            now <= range.start -> 0.0
            now >= range.endInclusive -> 1.0
            else -> (now.time - range.start.time).toDouble() / (range.endInclusive.time - range.start.time)
        }
    }
}
