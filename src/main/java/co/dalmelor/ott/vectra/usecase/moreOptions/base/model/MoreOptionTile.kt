/*
 * Builds the tiles shown in the more-options list, each a MoreOptionType plus an optional map of
 * text values. Companion factories pick the type from domain data or flags, and fill DEVICE_ID and
 * TITLE_APPENDIX where a device or channel is involved. MoreOptionsAdapter later reads
 * TITLE_APPENDIX when passing a tap on, and uses isCancel to highlight the cancel tile.
 */
package co.dalmelor.ott.vectra.usecase.moreOptions.base.model

import co.dalmelor.ott.interactor.moreOptions.RecordingDevice
import co.dalmelor.ott.interactor.moreOptions.RecordingIdWithRecordingDevice
import co.dalmelor.ott.vectra.usecase.moreOptions.multiplatformBase.model.BaseMoreOptionTile

class MoreOptionTile(
    type: MoreOptionType,
    configuration: Map<MoreOptionTileConfigurationKey, String> = mapOf()
) : BaseMoreOptionTile<MoreOptionType>(type, configuration) {

    companion object {
        /**
         * For a device named "Living room", TITLE_APPENDIX is "Living room" and DEVICE_ID is that
         * device's stbId.
         */
        fun from(recordingDevice: RecordingDevice): MoreOptionTile = MoreOptionTile(
            MoreOptionType.RECORD_ON_DEVICE,
            mapOf(
                MoreOptionTileConfigurationKey.DEVICE_ID to recordingDevice.stbId,
                MoreOptionTileConfigurationKey.TITLE_APPENDIX to recordingDevice.name
            )
        )

        fun from(recordingIdWithRecordingDevice: RecordingIdWithRecordingDevice): MoreOptionTile =
            MoreOptionTile(
                MoreOptionType.REMOVE_RECORDING,
                mapOf(
                    MoreOptionTileConfigurationKey.DEVICE_ID to recordingIdWithRecordingDevice.recordingId.toString(),
                    MoreOptionTileConfigurationKey.TITLE_APPENDIX to recordingIdWithRecordingDevice.deviceLocalName
                )
            )

        fun forCloudRecording(): MoreOptionTile = MoreOptionTile(MoreOptionType.RECORD_TO_CLOUD)
        fun forRemoveCloudRecording(): MoreOptionTile = MoreOptionTile(MoreOptionType.REMOVE_CLOUD_RECORDING)
        fun forReminder(isSet: Boolean): MoreOptionTile = MoreOptionTile(getTypeForReminder(isSet))
        /**
         * A reminder that is already set yields REMOVE_REMINDER, so the tile offers the opposite
         * of the current state; forFavourites works the same way.
         */
        private fun getTypeForReminder(isSet: Boolean): MoreOptionType =
            if (isSet) MoreOptionType.REMOVE_REMINDER else MoreOptionType.ADD_REMINDER

        fun forFavourites(isFavourite: Boolean): MoreOptionTile = MoreOptionTile(getTypeForFavourite(isFavourite))
        private fun getTypeForFavourite(isFavourite: Boolean): MoreOptionType =
            if (isFavourite) MoreOptionType.REMOVE_FROM_FAVOURITES else MoreOptionType.ADD_TO_FAVOURITES

        /**
         * Unlike from(RecordingIdWithRecordingDevice), this tile has no TITLE_APPENDIX, so the
         * adapter finds no device name.
         */
        fun forRemoveRecording(): MoreOptionTile = MoreOptionTile(MoreOptionType.REMOVE_RECORDING)
        fun forNoOptionsAvailable(): MoreOptionTile = MoreOptionTile(MoreOptionType.NO_OPTIONS)
        fun forPlayPast(): MoreOptionTile = MoreOptionTile(MoreOptionType.PLAY_PAST)
        fun forShowFuture(): MoreOptionTile = MoreOptionTile(MoreOptionType.SHOW_FUTURE)
        fun forPlay(): MoreOptionTile = MoreOptionTile(MoreOptionType.PLAY)
        fun forShowPast(): MoreOptionTile = MoreOptionTile(MoreOptionType.SHOW_PAST)
        fun forCancel(): MoreOptionTile = MoreOptionTile(MoreOptionType.CANCEL)
        fun forEpgForChannel(channelTitle: String): MoreOptionTile = MoreOptionTile(
            MoreOptionType.EPG_FOR_CHANNEL,
            mapOf(MoreOptionTileConfigurationKey.TITLE_APPENDIX to channelTitle)
        )
    }

    fun isCancel(): Boolean = type == MoreOptionType.CANCEL

}
