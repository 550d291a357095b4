/*
 * Keeps registered programme-details observers in a set and calls each one, in turn on the calling
 * thread, with the given details.
 */
package co.dalmelor.ott.interactor.programme

import co.dalmelor.ott.service.programme.model.ProgrammeDetails

/**
 * Implementation of [ProgrammeDetailsSubject].
 */
class ProgrammeDetailsSubjectImpl : ProgrammeDetailsSubject {

    /**
     * A HashSet ignores duplicate adds, so each notification reaches an observer once however
     * often it registered. The order of calls is not specified.
     */
    private val observers = HashSet<ProgrammeDetailsObserver>()

    override fun addObserver(observer: ProgrammeDetailsObserver) {
        observers.add(observer)
    }

    override fun removeObserver(observer: ProgrammeDetailsObserver) {
        observers.remove(observer)
    }

    override fun notifyObservers(programme: ProgrammeDetails) {
        observers.forEach { observer ->
            observer.onProgrammeDownloaded(programme)
        }
    }
}
