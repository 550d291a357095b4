/*
 * Navigator that opens more options for a channel's programme from a details view.
 */
package co.dalmelor.ott.vectra.usecase.base.navigation

interface CanNavigateToMoreOptionsInDetailsView : Navigator {

    fun openMoreOptionsInDetailsView(channelUuid: String, programmeUuid: String)
}
