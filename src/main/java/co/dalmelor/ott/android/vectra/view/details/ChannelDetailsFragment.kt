/*
 * Hosts the channel details screen for the uuids stored in its arguments. Its companion reads the
 * uuids back and also builds that bundle for navigators. The presenter comes from the injector,
 * and the only view call shown writes the channel title.
 */
package co.dalmelor.ott.android.vectra.view.details

import android.widget.TextView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.bundle.ChannelDetailsBundleManager
import co.dalmelor.ott.android.vectra.di.module.NavControllerHolderTag
import co.dalmelor.ott.android.vectra.util.fragment.base.MobileBaseFragment
import co.dalmelor.ott.vectra.usecase.base.navigation.Navigator
import co.dalmelor.ott.vectra.usecase.channelDetails.ChannelDetailsPresenter
import co.dalmelor.ott.vectra.usecase.channelDetails.ChannelDetailsView
import org.kodein.di.generic.instance

/**
 * The channel details screen: the programme header and the programme details pane.
 */
class ChannelDetailsFragment : MobileBaseFragment<ChannelDetailsPresenter, ChannelDetailsView>(), ChannelDetailsView {

    /**
     * The companion object implements the bundle manager, so the navigators'
     * ChannelDetailsFragment.createBundle call and the reads below go through the same manager.
     */
    companion object BundleManager : ChannelDetailsBundleManager

    private val _presenter: ChannelDetailsPresenter by instance()
    override val presenter: ChannelDetailsPresenter get() = _presenter
    override val layoutResId: Int get() = R.layout.fragment_channel_details
    override val mvpView get() = this
    override val navControllerHolderTag get() = NavControllerHolderTag.CHANNEL_DETAILS
    override val navigator: Navigator? = null

    /**
     * Both uuids are reread from the arguments on every access; nothing caches them.
     */
    override val channelUuid: String? get() = readChannelUuidFromBundle(arguments)
    override val programmeUuid: String? get() = readProgrammeUuidFromBundle(arguments)

    /**
     * requireView throws when no view exists, so this may only be called while the view is
     * created.
     */
    override fun setChannelTitle(title: String) {
        requireView().findViewById<TextView>(R.id.fragmentChannelDetailsTitleTv).text = title
    }
}
