/*
 * Declares what the channel details info presenter writes to its screen: programme title, subtitle
 * and the uuids it reads back.
 */
package co.dalmelor.ott.vectra.usecase.channelDetailsInfo

import co.dalmelor.ott.vectra.usecase.base.view.BaseCommonView
import co.dalmelor.ott.vectra.usecase.base.view.LoadingView

interface ChannelDetailsInfoView :
        BaseCommonView<ChannelDetailsInfoNavigator>,
        LoadingView {

    fun setProgrammeTitle(title: String?)

    fun setProgrammeSubtitle(subtitle: String?)

    /**
     * The view holds these so the presenter can read them back when navigating to more options.
     */
    var programmeUuid: String?

    var channelUuid: String?
}
