/*
 * A box's external uid paired with the PIN given for it.
 */
package co.dalmelor.ott.interactor.stbPin

data class StbRecorderExternalUidAndPinPair(
    val externalUid: String,
    val pin: String
)
