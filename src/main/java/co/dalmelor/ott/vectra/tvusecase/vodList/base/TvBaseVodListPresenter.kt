/*
 * Subclasses supply only getVodList. This class holds the paging state: the offset, the last
 * sorting, and the loading and end flags. downloadItems updates that state and the grid-end
 * callback reads it. The view receives the adapter and the callback only after it is attached.
 * Taps go through the view's navigator, so nothing opens while no view is attached.
 */
package co.dalmelor.ott.vectra.tvusecase.vodList.base

import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.interactor.vodList.VodListInteractor
import co.dalmelor.ott.service.api.model.sorting.SortingDirection
import co.dalmelor.ott.service.api.model.sorting.SortingOrder
import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.TvVodWithImageCellView
import co.dalmelor.ott.vectra.usecase.base.BasePresenter
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider
import co.dalmelor.ott.vectra.usecase.shared.adapter.base.BaseVodListAdapter
import co.dalmelor.ott.vectra.usecase.shared.cell.vod.OnVodTapAction
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance

/**
 * A grid of VODs loaded a batch at a time: the next batch, in the order last asked for, when the
 * grid's end is reached, until a batch comes back empty. A tile opens its details.
 */
abstract class TvBaseVodListPresenter<V : TvBaseVodListView> : BasePresenter<V>() {

    protected val interactor: VodListInteractor by KodeinProvider.kodein.instance()

    private val adapter = BaseVodListAdapter<VodTile, TvVodWithImageCellView>(object : OnVodTapAction {
        override fun onTap(tile: VodTile) {
            view?.navigator?.moveToVodDetails(tile.uuid)
        }
    })

    /**
     * Counts the items received so far and sets where the next request starts; for example, after
     * batches of 20, 20 and 7 it is 47.
     */
    private var offset = 0
    private var sortingOrder: SortingOrder? = null
    private var sortingDirection: SortingDirection? = null
    /**
     * Set only while a fetch is running and checked only by the grid-end callback. This stops the
     * callback from starting a second download while one is in progress; direct calls to
     * downloadItems do not check it.
     */
    private var isLoading = false
    /**
     * Becomes true when a batch comes back empty; any later non-empty batch sets it back to false.
     */
    private var isEndReached = false

    /**
     * Fetches one batch of up to numberOfItemsInOneBatch VODs, starting at offset; either sorting
     * argument may be null.
     */
    abstract suspend fun getVodList(
        numberOfItemsInOneBatch: Int,
        offset: Int,
        sortingOrder: SortingOrder?,
        sortingDirection: SortingDirection?
    ): Result<List<Vod>>

    override fun afterViewAttached() {
        super.afterViewAttached()
        populateView()
    }

    /**
     * Open so subclasses can extend the view setup; an override that skips super leaves the grid
     * with no adapter and no paging.
     */
    open fun populateView() {
        view?.setVodsListAdapter(adapter)
        // Reuses the last stored sorting, so later batches continue in the same order as the
        // first.
        view?.setOnGridEndReachedAction {
            if (!isLoading && !isEndReached) launch { downloadItems(sortingOrder = sortingOrder, sortingDirection = sortingDirection) }
        }
    }

    /**
     * By default each batch is appended to the current items. clearOffset restarts from 0, and a
     * different callback can replace the items instead of appending to them.
     */
    suspend fun downloadItems(
        onItemsDownloaded: (List<VodTile>) -> Unit = { adapter.setItemsAndNotifyAboutChange(adapter.items + it) },
        sortingOrder: SortingOrder? = null,
        sortingDirection: SortingDirection? = null,
        clearOffset: Boolean = false
    ) {
        if (clearOffset) offset = 0
        // Stored even when null, so a call made without sorting also clears the order the grid end
        // will reuse.
        this.sortingOrder = sortingOrder
        this.sortingDirection = sortingDirection
        isLoading = true
        view?.showLoading()
        val result = getVodList(NUMBER_OF_ITEMS_IN_ONE_BATCH, offset, sortingOrder, sortingDirection)
        // The loading indicator covers only the fetch; it is hidden before the result is handled.
        view?.hideLoading()
        isLoading = false
        // On failure the offset, the end flag and the items stay unchanged, and the error goes to
        // showError.
        result.runBlockOrShowError { vods ->
            offset += vods.size
            // Example: with an offset of 47, an empty batch leaves the offset at 47 and stops any
            // further downloads from the grid end.
            isEndReached = vods.isEmpty()
            onItemsDownloaded(vods.map { VodTile.from(it) })
        }
    }

    /**
     * Replaces the adapter's items without changing the offset or either flag.
     */
    fun setListItemsAndNotifyAboutChange(items: List<VodTile>) = adapter.setItemsAndNotifyAboutChange(items)

    /**
     * Returns null while no view is attached, or when the view does not provide strings.
     */
    fun getString(key: StringKey): String? = (view as? StringFromStringKeyProvider)?.getString(key)

    companion object {
        private const val NUMBER_OF_ITEMS_IN_ONE_BATCH = 20
    }
}
