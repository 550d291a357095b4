/*
 * Connects the presenters of the channel details screen without them referring to each other.
 * Programme details subjects and EPG tap subjects get their observers through this class. Channel
 * details observers only receive the downloaded channel. Each kind keeps its observers and its
 * subjects in insertion-ordered sets, so registering the same instance twice adds nothing here.
 */
package co.dalmelor.ott.vectra.usecase.channelDetails

import co.dalmelor.ott.interactor.channelDetails.ChannelDetailsObserver
import co.dalmelor.ott.interactor.epgList.observer.EpgListTapObserver
import co.dalmelor.ott.interactor.epgList.observer.EpgListTapSubject
import co.dalmelor.ott.interactor.programme.ProgrammeDetailsObserver
import co.dalmelor.ott.interactor.programme.ProgrammeDetailsSubject
import co.dalmelor.ott.service.channel.model.Channel

/**
 * Joins the parts of the channel details screen: every registered observer is added to every
 * registered subject of its kind, whichever comes first, and the downloaded channel goes to the
 * channel details observers. Subjects may share their observers (the presenters' subjects hand them
 * to one interactor), so an observer leaves only when it unregisters itself.
 */
class ChannelDetailsDataFlowConnector {

    private val programmeDetailsObservers = LinkedHashSet<ProgrammeDetailsObserver>()
    private val programmeDetailsSubjects = LinkedHashSet<ProgrammeDetailsSubject>()
    private val epgListTapObservers = LinkedHashSet<EpgListTapObserver>()
    private val epgListTapSubjects = LinkedHashSet<EpgListTapSubject>()
    private val channelDetailsObservers = LinkedHashSet<ChannelDetailsObserver>()

    fun registerProgrammeDetailsObserver(observer: ProgrammeDetailsObserver) {
        programmeDetailsObservers.add(observer)
        // An observer registered after the subjects is added to each of them immediately; for
        // example, with S1 and S2 registered, a new observer O leads to S1.addObserver(O) and
        // S2.addObserver(O).
        programmeDetailsSubjects.forEach { it.addObserver(observer) }
    }

    fun unregisterProgrammeDetailsObserver(observer: ProgrammeDetailsObserver) {
        programmeDetailsObservers.remove(observer)
        // Also removed from every subject known here, so it stops receiving events once this call
        // returns.
        programmeDetailsSubjects.forEach { it.removeObserver(observer) }
    }

    fun registerProgrammeDetailsSubject(subject: ProgrammeDetailsSubject) {
        programmeDetailsSubjects.add(subject)
        // The reverse case: a new subject receives every observer that is already registered.
        programmeDetailsObservers.forEach { subject.addObserver(it) }
    }

    fun unregisterProgrammeDetailsSubject(subject: ProgrammeDetailsSubject) {
        // Only forgets the subject; any observers it holds stay on it.
        programmeDetailsSubjects.remove(subject)
    }

    fun registerEpgListTapObserver(observer: EpgListTapObserver) {
        epgListTapObservers.add(observer)
        epgListTapSubjects.forEach { it.addObserver(observer) }
    }

    fun unregisterEpgListTapObserver(observer: EpgListTapObserver) {
        epgListTapObservers.remove(observer)
        epgListTapSubjects.forEach { it.removeObserver(observer) }
    }

    fun registerEpgListTapSubject(subject: EpgListTapSubject) {
        epgListTapSubjects.add(subject)
        epgListTapObservers.forEach { subject.addObserver(it) }
    }

    fun unregisterEpgListTapSubject(subject: EpgListTapSubject) {
        epgListTapSubjects.remove(subject)
    }

    /**
     * These observers have no subject; they only hear notifyChannelDownloaded.
     */
    fun registerChannelDetailsObserver(observer: ChannelDetailsObserver) {
        channelDetailsObservers.add(observer)
    }

    fun unregisterChannelDetailsObserver(observer: ChannelDetailsObserver) {
        channelDetailsObservers.remove(observer)
    }

    fun notifyChannelDownloaded(channel: Channel, programmeUuid: String?) {
        // Iterates over a copy, so an observer may register or unregister from inside its own
        // callback. Nothing is kept for replay: an observer registered later does not receive this
        // channel.
        channelDetailsObservers.toList().forEach { it.onChannelDownloaded(channel, programmeUuid) }
    }
}
