/*
 * Shared base of the movie and series detail screens. It reads the VOD uuid from the fragment
 * arguments and fills the header's title, metadata and description. Rent and buy clicks go to the
 * presenter. Those buttons are shown only when showRentButton or showBuyButton is called.
 */
package co.dalmelor.ott.android.vectra.view.vodDetails

import android.view.View
import android.widget.Button
import android.widget.TextView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.bundle.VodDetailsBundleManager
import co.dalmelor.ott.android.vectra.di.module.NavControllerHolderTag
import co.dalmelor.ott.android.vectra.util.fragment.base.MobileBaseFragment
import co.dalmelor.ott.vectra.usecase.shared.details.BaseVodDetailsPresenter
import co.dalmelor.ott.vectra.usecase.shared.details.BaseVodDetailsView

/**
 * The part that movie and series details share: the header of view_vod_details and its rent and
 * buy buttons.
 */
abstract class BaseVodDetailsFragment<P : BaseVodDetailsPresenter<V, *>, V : BaseVodDetailsView<*>> : MobileBaseFragment<P, V>(),
    VodDetailsBundleManager {

    override val navControllerHolderTag get() = NavControllerHolderTag.MAIN

    /**
     * Read from the arguments on every access rather than stored.
     */
    val vodUuid: String get() = readVodUuidFromBundle(arguments)

    private fun text(id: Int) = requireView().findViewById<TextView>(id)

    /**
     * The listeners are set after super.setupView(). Each listener reads the presenter when it is
     * clicked, not when it is set.
     */
    override fun setupView() {
        super.setupView()
        text(R.id.vodDetailsRentBtn).setOnClickListener { presenter.onRentBtnClick() }
        text(R.id.vodDetailsBuyBtn).setOnClickListener { presenter.onBuyBtnClick() }
    }

    fun setTitle(title: String) {
        text(R.id.vodDetailsTitleTv).text = title
    }

    fun setMetadata(metadata: String) {
        text(R.id.vodDetailsMetadataTv).text = metadata
    }

    fun setDescription(description: String) {
        text(R.id.vodDetailsDescriptionTv).text = description
    }

    fun showRentButton(title: String) = showButton(R.id.vodDetailsRentBtn, title)

    fun showBuyButton(title: String) = showButton(R.id.vodDetailsBuyBtn, title)

    /**
     * Protected so subclasses can show their own buttons, such as the movie play button, in the
     * same way: set the text, then make the button visible.
     */
    protected fun showButton(id: Int, title: String) {
        requireView().findViewById<Button>(id).apply {
            text = title
            visibility = View.VISIBLE
        }
    }
}
