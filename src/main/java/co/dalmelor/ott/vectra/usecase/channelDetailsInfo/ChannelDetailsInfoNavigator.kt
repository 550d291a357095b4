/*
 * Combines the back, logout and more-options navigation contracts that the channel details info
 * presenter reaches through its view's navigator.
 */
package co.dalmelor.ott.vectra.usecase.channelDetailsInfo

import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToMoreOptionsInDetailsView
import co.dalmelor.ott.vectra.usecase.base.navigation.LogoutNavigator
import co.dalmelor.ott.vectra.usecase.base.navigation.MoveBackNavigator

interface ChannelDetailsInfoNavigator :
    MoveBackNavigator,
    LogoutNavigator,
    CanNavigateToMoreOptionsInDetailsView
