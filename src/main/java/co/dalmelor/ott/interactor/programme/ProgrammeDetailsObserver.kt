/*
 * Callback for observers told about downloaded programme details, called from
 * ProgrammeDetailsSubject notifications.
 */
package co.dalmelor.ott.interactor.programme

import co.dalmelor.ott.service.programme.model.ProgrammeDetails
import co.dalmelor.ott.util.observer.Observer

/**
 * Programme details observer
 */
interface ProgrammeDetailsObserver : Observer {
    fun onProgrammeDownloaded(programme: ProgrammeDetails)
}
