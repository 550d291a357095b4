/*
 * Navigator that opens the recordings player for a channel's programme.
 */
package co.dalmelor.ott.vectra.usecase.base.navigation

interface CanNavigateToRecordingsPlayer : Navigator {
    fun moveToRecordingsPlayer(channelUuid: String, programmeUuid: String)
}
