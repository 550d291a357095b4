/*
 * Lists every kind of more-options tile and maps each one to the StringKey of its label through
 * getTranslationKey. The enum class does not implement getTranslationKey itself, so each entry
 * overrides it. MoreOptionTile stores one entry as its type, and MoreOptionsAdapter branches on it
 * when a tile is tapped.
 */
package co.dalmelor.ott.vectra.usecase.moreOptions.base.model

import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.moreOptions.multiplatformBase.model.TranslationKeyProvider

enum class MoreOptionType: TranslationKeyProvider {
    ADD_TO_FAVOURITES {
        override fun getTranslationKey(): StringKey = StringKey.MORE_OPTIONS__ADD_TO_FAVOURITES
    },
    REMOVE_FROM_FAVOURITES {
        override fun getTranslationKey(): StringKey = StringKey.MORE_OPTIONS__REMOVE_FROM_FAVOURITES
    },
    RECORD_ON_DEVICE {
        override fun getTranslationKey(): StringKey = StringKey.MORE_OPTIONS__RECORD_ON_DEVICE
    },
    RECORD_TO_CLOUD {
        override fun getTranslationKey(): StringKey = StringKey.MORE_OPTIONS__RECORD_TO_CLOUD
    },
    REMOVE_CLOUD_RECORDING {
        override fun getTranslationKey(): StringKey = StringKey.MORE_OPTIONS__REMOVE_CLOUD_RECORDING
    },
    ADD_REMINDER {
        override fun getTranslationKey(): StringKey = StringKey.MORE_OPTIONS__ADD_REMINDER
    },
    REMOVE_REMINDER {
        override fun getTranslationKey(): StringKey = StringKey.MORE_OPTIONS__REMOVE_REMINDER
    },
    PLAY_PAST {
        override fun getTranslationKey(): StringKey = StringKey.MORE_OPTIONS__PLAY_PAST
    },
    SHOW_PAST {
        override fun getTranslationKey(): StringKey = StringKey.MORE_OPTIONS__SHOW_PAST
    },
    PLAY {
        override fun getTranslationKey(): StringKey = StringKey.MORE_OPTIONS__PLAY
    },
    SHOW_FUTURE {
        override fun getTranslationKey(): StringKey = StringKey.MORE_OPTIONS__SHOW_FUTURE
    },
    /**
     * MoreOptionsAdapter ignores taps on this entry; forNoOptionsAvailable builds it.
     */
    NO_OPTIONS {
        override fun getTranslationKey(): StringKey = StringKey.MORE_OPTIONS__NO_OPTIONS
    },
    /**
     * The only entry for which MoreOptionTile.isCancel is true, so the adapter colors its cell
     * blue.
     */
    CANCEL {
        override fun getTranslationKey(): StringKey = StringKey.MORE_OPTIONS__CANCEL
    },
    EPG_FOR_CHANNEL {
        override fun getTranslationKey(): StringKey = StringKey.MORE_OPTIONS__EPG_FOR_CHANNEL
    },
    /**
     * Used both with a device name from RecordingIdWithRecordingDevice and without configuration
     * from forRemoveRecording.
     */
    REMOVE_RECORDING {
        override fun getTranslationKey(): StringKey = StringKey.MORE_OPTIONS__REMOVE_RECORDING
    };

}
