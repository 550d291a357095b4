/*
 * Movie details screen. It adds a play button to the shared details header. A play click goes to
 * the presenter. The presenter may answer with showPlayer, which navigates to the VOD player with
 * the given uuid.
 */
package co.dalmelor.ott.android.vectra.view.vodDetails.movieDetails

import android.view.View
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.bundle.VodDetailsBundleManager
import co.dalmelor.ott.android.vectra.view.player.navigateToVodPlayer
import co.dalmelor.ott.android.vectra.view.vodDetails.BaseVodDetailsFragment
import co.dalmelor.ott.vectra.usecase.vodDetails.MovieDetailsPresenter
import co.dalmelor.ott.vectra.usecase.vodDetails.MovieDetailsView
import org.kodein.di.generic.instance

/**
 * A movie's details: it plays when paid for, else it is rented or bought.
 */
class MovieDetailsFragment : BaseVodDetailsFragment<MovieDetailsPresenter, MovieDetailsView>(), MovieDetailsView {

    /**
     * Puts the bundle helpers on the class, so code outside the fragment can use them without an
     * instance.
     */
    companion object BundleManager : VodDetailsBundleManager

    private val _presenter: MovieDetailsPresenter by instance()
    override val presenter: MovieDetailsPresenter get() = _presenter
    override val mvpView get() = this
    override val layoutResId: Int get() = R.layout.fragment_movie_details
    override val navigator: MovieDetailsNavControllerNavigator by instance()

    /**
     * super runs first, so the rent and buy buttons are wired before the play button.
     */
    override fun setupView() {
        super.setupView()
        requireView().findViewById<View>(R.id.movieDetailsPlayBtn).setOnClickListener { presenter.onPlayBtnClick() }
    }

    override fun showPlayButton(title: String) = showButton(R.id.movieDetailsPlayBtn, title)

    override fun showPlayer(vodUuid: String) {
        navigator.navigateToVodPlayer(vodUuid)
    }
}
