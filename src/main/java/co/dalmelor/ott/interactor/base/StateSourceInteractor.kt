/*
 * Adds and removes live EPG state observers, and gives the progress between two dates as a Double.
 */
package co.dalmelor.ott.interactor.base

import co.dalmelor.ott.service.epg.state.LiveEpgStateObserver
import co.dalmelor.ott.util.date.Date

interface StateSourceInteractor {

    fun addStateObserver(observer: LiveEpgStateObserver)

    fun removeStateObserver(observer: LiveEpgStateObserver)

    fun getProgress(since: Date, till: Date): Double
}
