/*
 * Assembles two navigators from interfaces with default methods. Each receives its
 * NavControllerHolder by constructor, and the mixed-in interfaces make their navigation calls
 * through it.
 */
package co.dalmelor.ott.android.vectra.view.details.navigator

import co.dalmelor.ott.android.vectra.common.common.view.navigation.navcontrollerholders.NavControllerHolder
import co.dalmelor.ott.android.vectra.navigation.LogoutNavControllerNavigator
import co.dalmelor.ott.vectra.usecase.channelDetailsInfo.ChannelDetailsInfoNavigator
import co.dalmelor.ott.vectra.usecase.programme.ProgrammeDetailsNavigator

class ChannelDetailsInfoNavControllerNavigator(override val navControllerHolder: NavControllerHolder) :
    ChannelDetailsInfoNavigator, ToMoreOptionsNavControllerNavigator, LogoutNavControllerNavigator

/**
 * Adds moving to channel details, which the info navigator lacks; the info one adds logout
 * instead.
 */
class ProgrammeDetailsNavControllerNavigator(override val navControllerHolder: NavControllerHolder) :
    ProgrammeDetailsNavigator, ToMoreOptionsNavControllerNavigator, ToChannelDetailsNavControllerNavigator
