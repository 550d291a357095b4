/*
 * Shows a programme's title and subtitle on a channel details screen and forwards taps on the more
 * icon to the presenter. The presenter and navigator come from Kodein. The layout, view and nav
 * controller tag reach the base fragment through overridden properties. The presenter drives the
 * screen by calling setProgrammeTitle and setProgrammeSubtitle and by reading or writing the two
 * uuid properties.
 */
package co.dalmelor.ott.android.vectra.view.details.info

import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.bundle.BaseBundleManager
import co.dalmelor.ott.android.vectra.di.module.NavControllerHolderTag
import co.dalmelor.ott.android.vectra.util.fragment.base.MobileBaseFragment
import co.dalmelor.ott.vectra.usecase.channelDetailsInfo.ChannelDetailsInfoNavigator
import co.dalmelor.ott.vectra.usecase.channelDetailsInfo.ChannelDetailsInfoPresenter
import co.dalmelor.ott.vectra.usecase.channelDetailsInfo.ChannelDetailsInfoView
import kotlinx.android.synthetic.main.fragment_channel_details_info.view.*

import org.kodein.di.generic.instance

/**
 * Both uuids start as null, so the more button does nothing until the presenter has set them.
 */
class ChannelDetailsInfoFragment : MobileBaseFragment<ChannelDetailsInfoPresenter, ChannelDetailsInfoView>(), ChannelDetailsInfoView {

    companion object BundleManager : BaseBundleManager {
        private const val INIT_UUID = "init_uuid"
    }

    /**
     * These are mutable because the view interface lets the presenter store the current programme
     * and channel here.
     */
    override var programmeUuid: String? = null
    override var channelUuid: String? = null

    /**
     * Kodein resolves this lazily, on first access through presenter.
     */
    private val _presenter: ChannelDetailsInfoPresenter by instance()
    override val presenter: ChannelDetailsInfoPresenter get() = _presenter

    override val layoutResId: Int get() = R.layout.fragment_channel_details_info
    override val mvpView get() = this
    override val navControllerHolderTag: NavControllerHolderTag get() = NavControllerHolderTag.CHANNEL_DETAILS_INFO
    override val navigator: ChannelDetailsInfoNavigator by instance()

    override fun setupView() {
        super.setupView()

        // view!! throws if the fragment has no view when this runs, and the same holds for both
        // setters below.
        view!!.fragmentChannelDetailsInfoMoreIv.setOnClickListener {
            presenter.onProgrammeMoreBtnClick()
        }
    }

    override fun setProgrammeTitle(title: String?) {
        view!!.fragmentChannelDetailsInfoTitleTv.text = title
    }

    override fun setProgrammeSubtitle(subtitle: String?) {
        view!!.fragmentChannelDetailsInfoDescriptionTv.text = subtitle
    }
}
