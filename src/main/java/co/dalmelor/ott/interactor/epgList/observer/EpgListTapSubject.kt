/*
 * Subject that keeps EPG list tap observers and passes a tapped programme tile on to them.
 */
package co.dalmelor.ott.interactor.epgList.observer

import co.dalmelor.ott.util.observer.Subject
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile

interface EpgListTapSubject : Subject<EpgListTapObserver> {

    fun notifyObservers(programmeTile: ProgrammeTile)
}
