/*
 * Binds more-options tiles to cells and turns a tapped tile into a call on the tap action.
 * bindView lets the base adapter bind first and then recolors only the cancel tile.
 * onOptionBtnClick maps each tile type to one callback, and for device actions it passes on the
 * tile's TITLE_APPENDIX text.
 */
package co.dalmelor.ott.vectra.usecase.moreOptions.base.list

import co.dalmelor.ott.vectra.usecase.moreOptions.base.model.MoreOptionTile
import co.dalmelor.ott.vectra.usecase.moreOptions.base.model.MoreOptionTileConfigurationKey
import co.dalmelor.ott.vectra.usecase.moreOptions.base.model.MoreOptionType
import co.dalmelor.ott.vectra.usecase.moreOptions.multiplatformBase.list.BaseMoreOptionsAdapter

class MoreOptionsAdapter(
    action: OnMoreOptionsTapAction
) : BaseMoreOptionsAdapter<OnMoreOptionsTapAction, MoreOptionTile>(action) {

    override fun bindView(view: MoreOptionsCellView, item: MoreOptionTile) {
        super.bindView(view, item)
        if (item.isCancel()) {
            view.colorCellBlue()
        }
    }

    override fun onOptionBtnClick(item: MoreOptionTile) {
        // Every MoreOptionType entry has a branch here, so a new entry needs one too.
        when (item.type) {
            // TITLE_APPENDIX holds the device name set by MoreOptionTile.from(RecordingDevice).
            MoreOptionType.RECORD_ON_DEVICE -> action.onRecordOnDeviceBtnClick(item.configuration[MoreOptionTileConfigurationKey.TITLE_APPENDIX])
            MoreOptionType.RECORD_TO_CLOUD -> action.onRecordOnCloudBtnClick()
            MoreOptionType.ADD_REMINDER -> action.onAddReminderBtnClick()
            MoreOptionType.REMOVE_REMINDER -> action.onRemoveReminderBtnClick()
            MoreOptionType.REMOVE_RECORDING -> {
                // For a tile from from(RecordingIdWithRecordingDevice) this is the device's local
                // name; a tile from forRemoveRecording() has no configuration, so the lookup finds
                // no entry.
                item.configuration[MoreOptionTileConfigurationKey.TITLE_APPENDIX].let { deviceName ->
                    action.onRemoveRecordingBtnClick(deviceName)
                }
            }
            // PLAY, PLAY_PAST, SHOW_PAST and SHOW_FUTURE all share the same play callback.
            MoreOptionType.PLAY -> action.onPlayBtnClick()
            MoreOptionType.PLAY_PAST -> action.onPlayBtnClick()
            MoreOptionType.SHOW_PAST -> action.onPlayBtnClick()
            MoreOptionType.SHOW_FUTURE -> action.onPlayBtnClick()
            MoreOptionType.EPG_FOR_CHANNEL -> action.onEpgForChannelBtnClick()
            MoreOptionType.CANCEL -> action.onCancelBtnClick()
            MoreOptionType.NO_OPTIONS -> { /* ignore */ }
            MoreOptionType.ADD_TO_FAVOURITES -> action.onAddToFavouritesBtnClick()
            MoreOptionType.REMOVE_FROM_FAVOURITES -> action.onRemoveFromFavouritesBtnClick()
            MoreOptionType.REMOVE_CLOUD_RECORDING -> action.onRemoveCloudRecordingBtnClick()
        }
    }

}
