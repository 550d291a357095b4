/*
 * Passes a tapped programme tile to each registered observer. It loops over a copy of the set, so
 * an observer can unregister while being notified.
 */
package co.dalmelor.ott.interactor.epgList.observer

import co.dalmelor.ott.util.observer.ObserverSet
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile

class EpgListTapSubjectImpl : ObserverSet<EpgListTapObserver>(), EpgListTapSubject {

    override fun notifyObservers(programmeTile: ProgrammeTile) {
        observers.toList().forEach { it.onTapProgrammeTile(programmeTile) }
    }
}
