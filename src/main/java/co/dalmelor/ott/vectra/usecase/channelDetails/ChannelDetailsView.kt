package co.dalmelor.ott.vectra.usecase.channelDetails

import co.dalmelor.ott.vectra.usecase.base.navigation.Navigator
import co.dalmelor.ott.vectra.usecase.base.view.BaseCommonView
import co.dalmelor.ott.vectra.usecase.base.view.LoadingView

/**
 * The channel details screen: the channel and, when given, the programme that it opens with.
 */
interface ChannelDetailsView : BaseCommonView<Navigator>, LoadingView {

    val channelUuid: String?

    val programmeUuid: String?

    fun setChannelTitle(title: String)
}
