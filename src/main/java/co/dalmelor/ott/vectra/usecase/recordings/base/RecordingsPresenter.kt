/*
 * Loads the user's recordings, groups them into one section tile per device and shows them through
 * the shared section adapter once the view is attached. Deleting marked tiles asks for one PIN per
 * recorder, collects the answers into a map, then removes the recordings and reloads the list. The
 * in-flight PIN collection is held in `pinByExternalUid`, so a new deletion or a view detach can
 * cancel it.
 */
package co.dalmelor.ott.vectra.usecase.recordings.base

import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.di.KodeinTags
import co.dalmelor.ott.interactor.recordings.RecordingOperation
import co.dalmelor.ott.interactor.recordings.RecordingsInteractor
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.delete.DeleteModePresenter
import co.dalmelor.ott.vectra.usecase.shared.adapter.recording.DeviceRecordingsSectionAdapter
import co.dalmelor.ott.vectra.usecase.shared.adapter.recording.RecordingSectionAdapter
import co.dalmelor.ott.vectra.usecase.shared.model.RecordingTile
import co.dalmelor.ott.vectra.usecase.shared.sections.DeviceRecordingsSectionTile
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.generic.instance

abstract class RecordingsPresenter<ViewType : RecordingsView<out NavigatorType>, NavigatorType : RecordingsNavigator> :
    DeleteModePresenter<RecordingTile, ViewType>() {

    private val interactor : RecordingsInteractor by KodeinProvider.kodein.instance()

    override val adapter : DeviceRecordingsSectionAdapter
            by KodeinProvider.kodein.instance(tag = KodeinTags.DEVICE_RECORDINGS_SECTION_ADAPTER)

    override val defaultTitleBarTitle = StringKey.RECORDINGS__NAV_TITLE


    override fun afterViewAttached() {
        super.afterViewAttached()
        view?.setAdapter(adapter)
        launchLoadRecordings()
    }

    private fun launchLoadRecordings() {
        launchWithLoading {
            loadRecordings()
        }
    }

    private suspend fun loadRecordings() {
        // Exceptions thrown by `getRecordings` and a failed inner result (through `getOrThrow`)
        // both become one failed result. Each device section gets its own
        // `RecordingSectionAdapter` instance, and `mapNotNull` drops a device when `from` returns
        // null.
        runCatching { interactor.getRecordings() }
                .mapCatching { value ->
                    value.getOrThrow().mapNotNull { DeviceRecordingsSectionTile.from(it,
                            KodeinProvider.kodein.direct.instance<RecordingSectionAdapter>(tag =
                                    KodeinTags.RECORDING_SECTION_ADAPTER), selectingModeProvider,
                            createOnTileTapAction(), view) }
                }
                .also {
                    runBlockOrShowError(it) {
                        handleContentPresence(it)
                        adapter.setItemsAndNotifyAboutChange(it)
                    }
                }
    }

    override fun deleteItems(items: List<RecordingTile>): Job = launch {
        // Items without an `stbId` are skipped, and `distinct` asks each recorder only once: three
        // marked items on two boxes give two PIN dialogs.
        val recordersExternalIds = items.mapNotNull {
            it.stbId
        }.distinct()
        getStbPinsMap(recordersExternalIds)
        // `getStbPinsMap` joins the PIN job before returning, so removal only goes ahead when that
        // job reports completion.
        if (pinByExternalUid?.isCompleted == true) {
            removeRecordings(items, pinByExternalUid?.getCompleted() ?: hashMapOf())
        }
    }

    /**
     * Shared by deletion and detach, so that either one can cancel a pending PIN collection.
     */
    private var pinByExternalUid: Deferred<HashMap<String, String>>? = null

    // Asks for the PIN of each recorder in turn and collects the answers by recorder uid.
    private suspend fun getStbPinsMap(recorderExternalUids: List<String>) {
        // Stops an earlier collection so that it no longer consumes answers meant for this one.
        pinByExternalUid?.cancel()
        pinByExternalUid = async {
            val result = HashMap<String, String>()
            for (recorderId in recorderExternalUids) {
                view?.showStbPinDialog(recorderId)
                // Each `receive` suspends until an answer arrives, and the map key comes from the
                // answer, not from `recorderId`.
                val (recorderUid, pin) = interactor.subscribeToChanges().receive()
                result[recorderUid] = pin
            }
            result
        }
        pinByExternalUid?.join()
    }

    private suspend fun removeRecordings(markedItems: List<RecordingTile>,
                                         pinByExternalUid: HashMap<String, String>) {
        view?.showBlockingLoading()
        val recordingOperations = markedItems.mapNotNull {
            // A marked item is left out when its recorder has no id or got no PIN answer.
            val stbExternalId = it.stbId ?: return@mapNotNull null
            val pin = pinByExternalUid[stbExternalId] ?: return@mapNotNull null
            RecordingOperation(it.recordingId,
                    stbExternalId,
                    pin)
        }
        interactor.removeRecordings(recordingOperations)
        // Reloads so the list drops the removed recordings while the blocking loading indicator is
        // still shown.
        loadRecordings()
        view?.hideBlockingLoading()
    }

    override fun onViewWillDetach() {
        // Cancels a pending wait for PIN answers so it does not outlive the view.
        pinByExternalUid?.cancel()
        super.onViewWillDetach()
    }

}
