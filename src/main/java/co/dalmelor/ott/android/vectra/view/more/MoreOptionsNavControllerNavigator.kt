package co.dalmelor.ott.android.vectra.view.more

import co.dalmelor.ott.android.vectra.common.common.view.navigation.navcontrollerholders.NavControllerHolder
import co.dalmelor.ott.android.vectra.view.details.navigator.ToChannelDetailsNavControllerNavigator
import co.dalmelor.ott.vectra.usecase.moreOptions.MoreOptionsNavigator

class MoreOptionsNavControllerNavigator(override val navControllerHolder: NavControllerHolder) :
    MoreOptionsNavigator, ToChannelDetailsNavControllerNavigator
