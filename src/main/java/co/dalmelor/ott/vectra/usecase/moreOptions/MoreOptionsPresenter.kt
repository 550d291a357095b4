/*
 * When the view attaches, the presenter fetches the option tiles for the view's programme and
 * channel. Through callbacks, that fetch also stores the reminder id and each found box on the
 * view, and the tiles are then bound through the adapter. Taps come back as OnMoreOptionsTapAction
 * callbacks. Each callback reads the uuids or the stored box data from the view, launches a
 * coroutine for the service call and closes the view once it has the outcome. Box recording
 * actions first wait for that box's PIN. On detach, the programme's cached tiles are cleared.
 */
package co.dalmelor.ott.vectra.usecase.moreOptions

import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.interactor.stbPin.StbRecorderExternalUidAndPinPair
import co.dalmelor.ott.repository.channel.repository.ChannelRepository
import co.dalmelor.ott.repository.stb.pin.StbPinRepository
import co.dalmelor.ott.repository.stb.recorder.StbRecordersRepository
import co.dalmelor.ott.service.ProductType
import co.dalmelor.ott.service.favourite.FavouritesService
import co.dalmelor.ott.service.moreOptions.cache.ProgrammeMoreOptionsSource
import co.dalmelor.ott.service.moreOptions.service.MoreOptionsService
import co.dalmelor.ott.service.notification.NotificationsService
import co.dalmelor.ott.service.npvr.NpvrRecordingsService
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.BasePresenter
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToChannelDetails
import co.dalmelor.ott.vectra.usecase.moreOptions.base.BaseMoreOptionsNavigator
import co.dalmelor.ott.vectra.usecase.moreOptions.base.LocalRecordingData
import co.dalmelor.ott.vectra.usecase.moreOptions.base.MobileBaseMoreOptionsView
import co.dalmelor.ott.vectra.usecase.moreOptions.base.list.MoreOptionsAdapter
import co.dalmelor.ott.vectra.usecase.moreOptions.base.list.OnMoreOptionsTapAction
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance

interface MoreOptionsNavigator : BaseMoreOptionsNavigator, CanNavigateToChannelDetails {

    /**
     * programmeUuid is nullable in the contract; onPlayBtnClick always passes the view's
     * programme.
     */
    fun moveToPlayer(channelUuid: String, programmeUuid: String?)
}

/**
 * The more-options menu of a programme: lists what can be done with it and does the chosen
 * option through the API. A box asks for its PIN first; the result is shown before the menu
 * closes.
 */
class MoreOptionsPresenter : BasePresenter<MobileBaseMoreOptionsView<MoreOptionsNavigator>>(), OnMoreOptionsTapAction {

    /**
     * These services are resolved from the global Kodein container through property delegation, so
     * that container must be set up before the first attach or tap.
     */
    private val moreOptionsService: MoreOptionsService by KodeinProvider.kodein.instance()
    private val recordersRepository: StbRecordersRepository by KodeinProvider.kodein.instance()
    private val pinRepository: StbPinRepository by KodeinProvider.kodein.instance()
    private val notificationsService: NotificationsService by KodeinProvider.kodein.instance()
    private val favouritesService: FavouritesService by KodeinProvider.kodein.instance()
    private val npvrRecordingsService: NpvrRecordingsService by KodeinProvider.kodein.instance()
    private val channelRepository: ChannelRepository by KodeinProvider.kodein.instance()

    /**
     * The presenter is the adapter's tap action, so option taps come back to the overrides below.
     */
    private val adapter = MoreOptionsAdapter(this)

    override fun afterViewAttached() {
        super.afterViewAttached()
        // The view is captured once, so the coroutine and both callbacks write to the view that
        // was attached at this moment.
        val view = view ?: return
        launch {
            // The first callback stores the reminder id that onRemoveReminderBtnClick needs. The
            // second stores each found box with its recording id, which recording() later looks up
            // by device name.
            val tiles = moreOptionsService.getMoreOptionTiles(
                view.programmeUuid, view.channelUuid, ProgrammeMoreOptionsSource.DETAILS,
                { view.reminderId = it },
                { found -> found?.let { view.addLocalRecordingData(LocalRecordingData(it.recordingDevice.stbId, it.deviceLocalName, it.recordingId)) } }
            )
            // The items are set before the adapter is handed to the view, and the options are
            // shown only after both steps.
            adapter.setItemsAndNotifyAboutChange(tiles.toList())
            view.setAdapter(adapter)
            view.showOptions()
        }
    }

    /**
     * The options change with what is done here, so they are downloaded anew next time.
     */
    override fun onViewWillDetach() {
        // This runs before super so that the view, and with it the programmeUuid, is still
        // available.
        view?.let { moreOptionsService.clearMoreOptionTilesCache(it.programmeUuid) }
        super.onViewWillDetach()
    }

    /**
     * Shows the result's message, then closes; a success without a message closes at once.
     */
    private fun showResult(result: Result<Unit>, success: StringKey?, failure: StringKey) {
        // On success the message is the given key, and that key may be null. For example, a
        // successful recording removal passes null and closes without a dialog.
        val message = if (result.isSuccess) success else failure
        // A view that cannot turn keys into strings gets no dialog and is closed, even after a
        // failure.
        val strings = view as? StringFromStringKeyProvider
        if (message == null || strings == null) view?.close()
        else view?.showResultDialog(strings.getString(message)) { view?.close() }
    }

    /**
     * The result and the closing of the view go to runBlockOrShowError. Unlike showResult, no
     * success message is shown.
     */
    private fun closeWhenDone(result: Result<*>) = result.runBlockOrShowError { view?.close() }

    /**
     * Returns the first stored box whose name equals deviceName. A null name matches nothing,
     * because a stored deviceName is never null, so the handlers then return early.
     */
    private fun recording(deviceName: String?) = view?.getLocalRecordingsData()?.firstOrNull { it.deviceName == deviceName }

    /**
     * Shows the box's PIN dialog and waits for the PIN that it gives.
     */
    private suspend fun askForPin(stbId: String): String {
        // The subscription is opened before the dialog is shown, so a PIN sent right after the
        // dialog opens is still received.
        val pins = pinRepository.openSubscription()
        try {
            view?.showStbPinDialog(stbId)
            var answer: StbRecorderExternalUidAndPinPair
            // Answers for other boxes are skipped, and the loop has no timeout: it waits until
            // this box's uid arrives.
            do answer = pins.receive() while (answer.externalUid != stbId)
            return answer.pin
        } finally {
            // The subscription is cancelled both after a PIN arrives and when the coroutine is
            // cancelled while waiting.
            pins.cancel()
        }
    }

    /**
     * The handler needs a stored box for the tapped name and a programme. It then asks for the
     * PIN, and the outcome is shown as an added or not-added message.
     */
    override fun onRecordOnDeviceBtnClick(deviceName: String?) {
        val box = recording(deviceName) ?: return
        val programmeUuid = view?.programmeUuid ?: return
        launch {
            val pin = askForPin(box.stbId)
            showResult(recordersRepository.addRecording(programmeUuid, box.stbId, pin),
                StringKey.RECORDINGS__RECORDING_ADDED, StringKey.RECORDINGS__RECORDING_NOT_ADDED)
        }
    }

    /**
     * A box without a recording id is ignored. The id is sent as a string, and a success closes
     * the view without a message.
     */
    override fun onRemoveRecordingBtnClick(deviceName: String?) {
        val box = recording(deviceName) ?: return
        val recordingId = box.recordingId ?: return
        launch {
            val pin = askForPin(box.stbId)
            showResult(recordersRepository.removeRecording(recordingId.toString(), box.stbId, pin),
                null, StringKey.APIERR_DELETE_RECORDING_WRONG_PIN)
        }
    }

    /**
     * Cloud recording works on the programme uuid alone; no box or PIN is involved.
     */
    override fun onRecordOnCloudBtnClick() {
        val programmeUuid = view?.programmeUuid ?: return
        launch { closeWhenDone(npvrRecordingsService.record(programmeUuid)) }
    }

    override fun onRemoveCloudRecordingBtnClick() {
        val programmeUuid = view?.programmeUuid ?: return
        launch { closeWhenDone(npvrRecordingsService.removeRecording(programmeUuid)) }
    }

    /**
     * The reminder is added for the programme as ProductType.PROGRAM.
     */
    override fun onAddReminderBtnClick() {
        val programmeUuid = view?.programmeUuid ?: return
        launch { closeWhenDone(notificationsService.addNotification(programmeUuid, ProductType.PROGRAM)) }
    }

    /**
     * This does nothing unless the tile fetch stored a reminder id on the view.
     */
    override fun onRemoveReminderBtnClick() {
        val reminderId = view?.reminderId ?: return
        launch { closeWhenDone(notificationsService.removeNotification(reminderId)) }
    }

    /**
     * Adding and removing both call the same toggle, so the resulting state comes from the API and
     * not from which button was tapped.
     */
    override fun onAddToFavouritesBtnClick() = toggleFavourite()

    override fun onRemoveFromFavouritesBtnClick() = toggleFavourite()

    /**
     * The channel's favourite flag follows the API's answer.
     */
    private fun toggleFavourite() {
        val channelUuid = view?.channelUuid ?: return
        launch {
            // The state returned by the API is written to the channel repository before the view
            // closes.
            closeWhenDone(favouritesService.toggleFavoriteState(channelUuid, ProductType.CHANNEL)
                .onSuccess { channelRepository.updateChannelFavouriteState(channelUuid, it) })
        }
    }

    /**
     * The view is captured before close(), so the navigator and uuids are read from that same
     * object afterwards.
     */
    override fun onPlayBtnClick() {
        val view = view ?: return
        view.close()
        view.navigator?.moveToPlayer(view.channelUuid, view.programmeUuid)
    }

    /**
     * The channel uuid is read first, then the view closes and the channel's EPG opens.
     */
    override fun onEpgForChannelBtnClick() {
        val channelUuid = view?.channelUuid ?: return
        view?.close()
        view?.navigator?.moveToChannelEpg(channelUuid)
    }

    override fun onCancelBtnClick() {
        view?.close()
    }
}
