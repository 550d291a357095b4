/*
 * Full VOD list screen. The fragment arguments decide what is listed, and the presenter reads them
 * through the overriding properties. When the presenter hands over its adapter, the list becomes a
 * grid. calculateRvSpan works out its column count from the context and the item width and margin
 * dimensions, and a decoration spaces the tiles. An empty-state text is shown or hidden when
 * asked.
 */
package co.dalmelor.ott.android.vectra.view.vodList

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.bundle.VodListBundleManager
import co.dalmelor.ott.android.vectra.common.util.GlideImageLoader
import co.dalmelor.ott.android.vectra.di.module.NavControllerHolderTag
import co.dalmelor.ott.android.vectra.util.fragment.base.MobileBaseFragment
import co.dalmelor.ott.android.vectra.view.shared.adapter.VodRecyclerAdapter
import co.dalmelor.ott.android.vectra.view.vodList.utils.CalculateRvSpanHelper
import co.dalmelor.ott.android.vectra.view.vodList.utils.VodListItemDecorationHelper
import co.dalmelor.ott.vectra.usecase.vodList.VodListNavigator
import co.dalmelor.ott.vectra.usecase.vodList.VodListPresenter
import co.dalmelor.ott.vectra.usecase.vodList.VodListView
import co.dalmelor.ott.vectra.usecase.vodList.list.VodListAdapter
import org.kodein.di.generic.instance

/**
 * The whole list of a section group, a section or a genre, as a grid of posters as wide as the
 * screen allows.
 */
class VodListFragment : MobileBaseFragment<VodListPresenter, VodListView>(), VodListView, CalculateRvSpanHelper,
    VodListItemDecorationHelper {

    companion object BundleManager : VodListBundleManager

    private val _presenter: VodListPresenter by instance()
    override val presenter: VodListPresenter get() = _presenter
    override val layoutResId: Int get() = R.layout.fragment_vod_list
    override val mvpView get() = this
    override val navControllerHolderTag get() = NavControllerHolderTag.MAIN
    override val navigator: VodListNavigator by instance()

    /**
     * These values are read from the arguments on every access.
     */
    override val title get() = readSectionTitleFromBundle(arguments)
    /**
     * If defaultParamsToNull turns the group id into null, the section id is tried next. If that
     * also becomes null, the property is null.
     */
    override val sectionGroupId
        get() = defaultParamsToNull(readSectionGroupIdFromBundle(arguments)) ?: defaultParamsToNull(readSectionIdFromBundle(arguments))
    override val genreId get() = defaultParamsToNull(readGenreUuidFromBundle(arguments))
    override val vodType get() = readVodTypeFromBundle(arguments)
    override val isSortByDefaultEnabled get() = readIsSortByDefaultEnabledFromBundle(arguments)

    override fun setTitle(title: String) {
        requireView().findViewById<TextView>(R.id.vodListTitleTv).text = title
    }

    override fun setAdapter(adapter: VodListAdapter) {
        // The same pixel spacing is used for both the vertical and the horizontal gap.
        val spacing = resources.getDimensionPixelSize(R.dimen.vod_list_spacing)
        requireView().findViewById<RecyclerView>(R.id.vodListRv).apply {
            // The column count is worked out once, when the adapter is set.
            layoutManager = GridLayoutManager(requireContext(), calculateRvSpan(requireContext(), R.dimen.vod_list_item_width, R.dimen.vod_list_margin_sum))
            addItemDecoration(addVodItemDecoratorHelper(spacing, spacing))
            // The adapter gets the view's lifecycle, not the fragment's, because a fragment can
            // outlive its view.
            this.adapter = VodRecyclerAdapter(adapter, viewLifecycleOwner.lifecycle, GlideImageLoader())
        }
    }

    override fun showNoContentView() {
        requireView().findViewById<View>(R.id.vodListNoContentTv).visibility = View.VISIBLE
    }

    override fun hideNoContentView() {
        requireView().findViewById<View>(R.id.vodListNoContentTv).visibility = View.GONE
    }
}
