/*
 * Extends the generic Subject with a notification that hands programme details to registered
 * observers.
 */
package co.dalmelor.ott.interactor.programme

import co.dalmelor.ott.service.programme.model.ProgrammeDetails
import co.dalmelor.ott.util.observer.Subject

/**
 * Programme details subject
 */
interface ProgrammeDetailsSubject : Subject<ProgrammeDetailsObserver> {
    fun notifyObservers(programme: ProgrammeDetails)
}
