/*
 * Shows four favourites lists. The presenter hands over its shared list adapters through
 * setAdapters. Each adapter is wrapped in a recycler adapter tied to the view lifecycle and
 * attached to its RecyclerView. showSections then toggles the four views with the Tv ids; the
 * RecyclerViews keep their own visibility. Delete mode comes from DeleteModeFragment.
 */
package co.dalmelor.ott.android.vectra.view.favourites

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.util.GlideImageLoader
import co.dalmelor.ott.android.vectra.di.module.NavControllerHolderTag
import co.dalmelor.ott.android.vectra.util.fragment.base.DeleteModeFragment
import co.dalmelor.ott.android.vectra.view.shared.adapter.SelectableVodRecyclerAdapter
import co.dalmelor.ott.vectra.usecase.base.navigation.Navigator
import co.dalmelor.ott.vectra.usecase.favourites.FavouritesPresenter
import co.dalmelor.ott.vectra.usecase.favourites.FavouritesView
import co.dalmelor.ott.vectra.usecase.shared.adapter.SelectableChannelListAdapter
import co.dalmelor.ott.vectra.usecase.shared.adapter.SelectableProgrammeListAdapter
import co.dalmelor.ott.vectra.usecase.shared.adapter.SelectableVodListAdapter
import org.kodein.di.generic.instance

/**
 * The favourites by kind, with a delete mode across all of them.
 */
class FavouritesFragment : DeleteModeFragment<FavouritesPresenter, FavouritesView>(), FavouritesView {

    private val _presenter: FavouritesPresenter by instance()
    override val presenter: FavouritesPresenter get() = _presenter
    override val layoutResId: Int get() = R.layout.fragment_favourites
    override val mvpView get() = this
    /**
     * Uses the same MAIN holder tag as the side-menu navigator.
     */
    override val navControllerHolderTag get() = NavControllerHolderTag.MAIN
    /**
     * This screen has no navigator of its own.
     */
    override val navigator: Navigator? = null

    /**
     * Sets the layout manager before the adapter on the RecyclerView found by id; requireView
     * throws if there is no view.
     */
    private fun list(id: Int, adapter: RecyclerView.Adapter<*>, layoutManager: RecyclerView.LayoutManager) {
        requireView().findViewById<RecyclerView>(id).apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }
    }

    override fun setAdapters(
        channels: SelectableChannelListAdapter,
        programmes: SelectableProgrammeListAdapter,
        movies: SelectableVodListAdapter,
        series: SelectableVodListAdapter
    ) {
        // The view's lifecycle is used, not the fragment's, so the wrappers follow the view;
        // viewLifecycleOwner throws if no view exists.
        val lifecycle = viewLifecycleOwner.lifecycle
        // Each call builds four new wrappers and sets them in place of the current adapters.
        list(R.id.favouritesChannelsRv, SelectableChannelRecyclerAdapter(channels, lifecycle), LinearLayoutManager(requireContext()))
        list(R.id.favouritesProgrammesRv, SelectableProgrammeRecyclerAdapter(programmes, lifecycle), LinearLayoutManager(requireContext()))
        // Movies and series use a 3-column grid, so 7 items lay out as rows of 3, 3 and 1.
        list(R.id.favouritesMoviesRv, SelectableVodRecyclerAdapter(movies, lifecycle, GlideImageLoader()), GridLayoutManager(requireContext(), VOD_COLUMNS))
        list(R.id.favouritesSeriesRv, SelectableVodRecyclerAdapter(series, lifecycle, GlideImageLoader()), GridLayoutManager(requireContext(), VOD_COLUMNS))
    }

    override fun showSections(channels: Boolean, programmes: Boolean, movies: Boolean, series: Boolean) {
        // false gives GONE, so a hidden header takes no space.
        mapOf(R.id.favouritesChannelsTv to channels, R.id.favouritesProgrammesTv to programmes, R.id.favouritesMoviesTv to movies,
            R.id.favouritesSeriesTv to series).forEach { (id, shown) ->
            requireView().findViewById<View>(id).visibility = if (shown) View.VISIBLE else View.GONE
        }
    }

    companion object {
        private const val VOD_COLUMNS = 3
    }
}
