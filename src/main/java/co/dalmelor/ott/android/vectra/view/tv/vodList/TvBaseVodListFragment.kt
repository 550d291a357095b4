/*
 * Base of the TV VOD grids. A subclass's presenter hands over the ListAdapter of VOD tiles, shown
 * in a four-column grid, and an action to run when the grid's last item is on screen.
 */
package co.dalmelor.ott.android.vectra.view.tv.vodList

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.bundle.VodListBundleManager
import co.dalmelor.ott.android.vectra.common.util.GlideImageLoader
import co.dalmelor.ott.android.vectra.di.module.NavControllerHolderTag
import co.dalmelor.ott.android.vectra.util.fragment.base.MobileBaseFragment
import co.dalmelor.ott.vectra.list.adapter.ListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.TvVodWithImageCellView
import co.dalmelor.ott.vectra.tvusecase.vodList.TvVodListNavigator
import co.dalmelor.ott.vectra.tvusecase.vodList.base.TvBaseVodListPresenter
import co.dalmelor.ott.vectra.tvusecase.vodList.base.TvBaseVodListView
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile
import org.kodein.di.generic.instance

/**
 * A TV grid of VOD posters that asks for more when its last row is shown.
 */
abstract class TvBaseVodListFragment<P : TvBaseVodListPresenter<V>, V : TvBaseVodListView> : MobileBaseFragment<P, V>(),
    TvBaseVodListView, VodListBundleManager {

    override val navControllerHolderTag get() = NavControllerHolderTag.TV
    override val navigator: TvVodListNavigator by instance()

    /**
     * Looked up from the view on every access, so the view must exist.
     */
    private val grid get() = requireView().findViewById<RecyclerView>(R.id.tvVodListRv)

    override fun setVodsListAdapter(adapter: ListAdapter<VodTile, TvVodWithImageCellView>) {
        grid.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        // Tied to the view lifecycle; a new GlideImageLoader is made on each call.
        grid.adapter = TvVodRecyclerAdapter(adapter, viewLifecycleOwner.lifecycle, GlideImageLoader())
    }

    /**
     * Adds a listener on each call, so calling twice runs both actions; the action runs on every
     * onScrolled call in which the last position is visible.
     */
    override fun setOnGridEndReachedAction(action: () -> Unit) {
        grid.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                // On an empty grid, findLastVisibleItemPosition returns -1 and itemCount - 1 is
                // also -1, so without the itemCount check the action would fire. With 10 items in
                // 4 columns, the last row holds positions 8 and 9, and the action fires once
                // position 9 is visible.
                if (layoutManager.itemCount > 0 && layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) action()
            }
        })
    }

    companion object {
        private const val SPAN_COUNT = 4
    }
}
