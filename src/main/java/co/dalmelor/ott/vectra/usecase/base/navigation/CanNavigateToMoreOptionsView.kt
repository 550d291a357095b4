/*
 * Navigator that opens more options for a channel's programme.
 */
package co.dalmelor.ott.vectra.usecase.base.navigation

interface CanNavigateToMoreOptionsView : Navigator {

    fun openMoreOptionsView(channelUuid: String, programmeUuid: String)
}
