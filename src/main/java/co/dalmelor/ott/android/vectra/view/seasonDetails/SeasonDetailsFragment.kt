/*
 * Fills the season screen for the presenter: the episode title and description, a horizontal
 * episode strip, and five optional buttons. The buttons rent or buy the season, rent or buy the
 * episode, and play the episode. Each button has a show-with-title call, a hide call and a
 * set-or-clear-action call, and all of them go through three shared helpers keyed by view id.
 * Every view lookup uses requireView, so calls must arrive while the view exists.
 */
package co.dalmelor.ott.android.vectra.view.seasonDetails

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.bundle.SeasonDetailsBundleManager
import co.dalmelor.ott.android.vectra.common.util.GlideImageLoader
import co.dalmelor.ott.android.vectra.di.module.NavControllerHolderTag
import co.dalmelor.ott.android.vectra.util.fragment.base.MobileBaseFragment
import co.dalmelor.ott.android.vectra.view.seasonDetails.adapter.EpisodeListRecyclerAdapter
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.SeasonDetailsNavigator
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.SeasonDetailsPresenter
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.SeasonDetailsView
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.list.EpisodeListAdapter
import org.kodein.di.generic.instance

/**
 * A season inside series details: the season's offers, its episodes in a row and the selected
 * episode with its buttons.
 */
class SeasonDetailsFragment : MobileBaseFragment<SeasonDetailsPresenter, SeasonDetailsView>(), SeasonDetailsView {

    companion object BundleManager : SeasonDetailsBundleManager

    private val _presenter: SeasonDetailsPresenter by instance()
    override val presenter: SeasonDetailsPresenter get() = _presenter
    override val layoutResId: Int get() = R.layout.fragment_season_details
    override val mvpView get() = this
    override val navControllerHolderTag get() = NavControllerHolderTag.MAIN
    override val navigator: SeasonDetailsNavigator by instance()

    /**
     * Not cached: each read parses the arguments again.
     */
    override val seasonUuid: String get() = readSeasonUuidFromBundle(arguments)

    /**
     * Looked up on every access, so it always refers to the current view's list.
     */
    private val episodes get() = requireView().findViewById<RecyclerView>(R.id.seasonDetailsEpisodesRv)

    override fun setEpisodeTitle(title: String?) {
        requireView().findViewById<TextView>(R.id.seasonDetailsEpisodeTitleTv).text = title
    }

    override fun setEpisodeDescription(description: String?) {
        requireView().findViewById<TextView>(R.id.seasonDetailsEpisodeDescriptionTv).text = description
    }

    override fun setEpisodeListAdapter(adapter: EpisodeListAdapter) {
        // Horizontal and not reversed, so index 0 sits at the start edge.
        episodes.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Tied to the view lifecycle, with a fresh GlideImageLoader for the adapter to use.
        episodes.adapter = EpisodeListRecyclerAdapter(adapter, viewLifecycleOwner.lifecycle, GlideImageLoader())
    }

    /**
     * Jumps to the index without smooth scrolling; the index follows the order of the episode
     * adapter.
     */
    override fun scrollToEpisodeAtPosition(index: Int) = episodes.scrollToPosition(index)

    /**
     * Setting the title and showing the button happen together; a null title leaves the button
     * visible with empty text.
     */
    private fun addButton(id: Int, title: String?) {
        requireView().findViewById<Button>(id).apply {
            text = title
            visibility = View.VISIBLE
        }
    }

    private fun hideButton(id: Int) {
        // GONE rather than INVISIBLE, so hidden buttons take no room in the layout.
        requireView().findViewById<View>(id).visibility = View.GONE
    }

    private fun setButtonAction(id: Int, action: (() -> Unit)?) {
        // A null action sets a null listener, which removes any earlier one; otherwise the lambda
        // is wrapped as a click listener that ignores the clicked view.
        requireView().findViewById<View>(id).setOnClickListener(action?.let { { _: View -> it() } })
    }

    /**
     * The five buttons below all follow one pattern. For example,
     * addSeasonRentButtonWithTitle("Rent") shows the rent-season button titled Rent, and
     * hideSeasonRentButton removes it from the layout. setRentSeasonBtnAction(null) leaves the
     * button shown but with no click listener.
     */
    override fun addSeasonRentButtonWithTitle(title: String?) = addButton(R.id.seasonDetailsRentSeasonBtn, title)
    override fun hideSeasonRentButton() = hideButton(R.id.seasonDetailsRentSeasonBtn)
    override fun setRentSeasonBtnAction(action: (() -> Unit)?) = setButtonAction(R.id.seasonDetailsRentSeasonBtn, action)
    override fun addSeasonBuyButtonWithTitle(title: String?) = addButton(R.id.seasonDetailsBuySeasonBtn, title)
    override fun hideSeasonBuyButton() = hideButton(R.id.seasonDetailsBuySeasonBtn)
    override fun setBuySeasonBtnAction(action: (() -> Unit)?) = setButtonAction(R.id.seasonDetailsBuySeasonBtn, action)
    override fun addEpisodeRentButtonWithTitle(title: String?) = addButton(R.id.seasonDetailsRentEpisodeBtn, title)
    override fun hideEpisodeRentButton() = hideButton(R.id.seasonDetailsRentEpisodeBtn)
    override fun setRentEpisodeBtnAction(action: (() -> Unit)?) = setButtonAction(R.id.seasonDetailsRentEpisodeBtn, action)
    override fun addEpisodeBuyButtonWithTitle(title: String?) = addButton(R.id.seasonDetailsBuyEpisodeBtn, title)
    override fun hideEpisodeBuyButton() = hideButton(R.id.seasonDetailsBuyEpisodeBtn)
    override fun setBuyEpisodeBtnAction(action: (() -> Unit)?) = setButtonAction(R.id.seasonDetailsBuyEpisodeBtn, action)
    override fun addEpisodePlayButtonWithTitle(title: String?) = addButton(R.id.seasonDetailsPlayEpisodeBtn, title)
    override fun hideEpisodePlayButton() = hideButton(R.id.seasonDetailsPlayEpisodeBtn)
    override fun setPlayEpisodeBtnAction(action: (() -> Unit)?) = setButtonAction(R.id.seasonDetailsPlayEpisodeBtn, action)
}
