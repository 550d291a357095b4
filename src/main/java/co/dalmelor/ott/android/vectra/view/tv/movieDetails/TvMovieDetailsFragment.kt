/*
 * Shows a movie's details on TV for MovieProductDetailsPresenter. The presenter fills the title,
 * metadata and description, shows the play, buy or rent buttons with their titles, and hands over
 * one section tile for the nested row. Button clicks are wired once in setupView and go straight
 * back to the presenter. The movie's uuid is read from the fragment arguments through
 * VodDetailsBundleManager.
 */
package co.dalmelor.ott.android.vectra.view.tv.movieDetails

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.bundle.VodDetailsBundleManager
import co.dalmelor.ott.android.vectra.common.util.GlideImageLoader
import co.dalmelor.ott.android.vectra.common.util.extension.mapToString
import co.dalmelor.ott.android.vectra.di.module.NavControllerHolderTag
import co.dalmelor.ott.android.vectra.util.fragment.base.MobileBaseFragment
import co.dalmelor.ott.android.vectra.view.tv.vodList.TvVodRecyclerAdapter
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.tvusecase.movieProductDetails.MovieProductDetailsPresenter
import co.dalmelor.ott.vectra.tvusecase.productDetails.ProductDetailsNavigator
import co.dalmelor.ott.vectra.tvusecase.productDetails.ProductDetailsView
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.TvVodTileCellView
import co.dalmelor.ott.vectra.usecase.shared.sections.SectionTile
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile
import org.kodein.di.generic.instance

/**
 * A movie's details on TV: play when paid for, else buy and rent; under them, more of its genre.
 */
class TvMovieDetailsFragment : MobileBaseFragment<MovieProductDetailsPresenter, ProductDetailsView>(), ProductDetailsView,
    VodDetailsBundleManager {

    private val _presenter: MovieProductDetailsPresenter by instance()
    override val presenter: MovieProductDetailsPresenter get() = _presenter
    override val layoutResId: Int get() = R.layout.fragment_tv_movie_details
    override val mvpView get() = this
    override val navControllerHolderTag get() = NavControllerHolderTag.TV
    override val navigator: ProductDetailsNavigator by instance()

    /**
     * Read from the arguments each time it is accessed, not cached.
     */
    override val vodUuid get() = readVodUuidFromBundle(arguments)

    /**
     * Buttons are looked up through this as well; a Button is a TextView, so the cast holds.
     */
    private fun text(id: Int) = requireView().findViewById<TextView>(id)

    /**
     * Sets the title and makes the button visible; nothing in this class hides a button again, so
     * a button stays visible once shown.
     */
    private fun showButton(id: Int, title: String) {
        requireView().findViewById<Button>(id).apply {
            text = title
            visibility = View.VISIBLE
        }
    }

    /**
     * super.setupView runs first, then the three click listeners are set; they only forward the
     * click, and the presenter decides what each one does.
     */
    override fun setupView() {
        super.setupView()
        text(R.id.tvMovieDetailsPlayBtn).setOnClickListener { presenter.onPlayBtnClick() }
        text(R.id.vodDetailsBuyBtn).setOnClickListener { presenter.onBuyBtnClick() }
        text(R.id.vodDetailsRentBtn).setOnClickListener { presenter.onRentBtnClick() }
    }

    /**
     * Maps string keys for the presenter using this fragment's context.
     */
    override fun getString(stringKey: StringKey) = requireContext().mapToString(stringKey)

    override fun setTitle(title: String) {
        text(R.id.vodDetailsTitleTv).text = title
    }

    override fun setMetadata(metadata: String) {
        text(R.id.vodDetailsMetadataTv).text = metadata
    }

    override fun setDescription(description: String) {
        text(R.id.vodDetailsDescriptionTv).text = description
    }

    override fun showPlayButton(title: String) = showButton(R.id.tvMovieDetailsPlayBtn, title)

    override fun showBuyButton(title: String) = showButton(R.id.vodDetailsBuyBtn, title)

    override fun showRentButton(title: String) = showButton(R.id.vodDetailsRentBtn, title)

    /**
     * Shows or hides the whole nested row container, title and list together.
     */
    override fun showNestedRow() {
        requireView().findViewById<View>(R.id.tvMovieDetailsNestedRowLl).visibility = View.VISIBLE
    }

    override fun hideNestedRow() {
        requireView().findViewById<View>(R.id.tvMovieDetailsNestedRowLl).visibility = View.GONE
    }

    /**
     * Replaces the row's title, layout manager and adapter on each call, so a second section takes
     * the place of the first instead of being added to it.
     */
    override fun addNestedRowSection(sectionTile: SectionTile<VodTile, TvVodTileCellView>) {
        text(R.id.tvMovieDetailsNestedRowTitleTv).text = sectionTile.title
        requireView().findViewById<RecyclerView>(R.id.tvMovieDetailsNestedRowRv).apply {
            // Horizontal and not reversed, so the tiles run left to right in one line.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // The adapter is tied to the view lifecycle, not the fragment's, and gets a new
            // GlideImageLoader on each call.
            adapter = TvVodRecyclerAdapter(sectionTile.adapter, viewLifecycleOwner.lifecycle, GlideImageLoader())
        }
    }
}
