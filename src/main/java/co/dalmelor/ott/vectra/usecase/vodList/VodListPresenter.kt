/*
 * On attach, the view gets its own title and a single VodListAdapter, and loading runs inside
 * launchWithLoading. The view's genreId decides the source: getVodList for a genre, otherwise
 * getSectionItemsForGroupId for sectionGroupId. Both calls get MAX_RESULTS and 0, and the
 * resulting list replaces the adapter's items.
 */
package co.dalmelor.ott.vectra.usecase.vodList

import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.interactor.vodList.VodListInteractor
import co.dalmelor.ott.service.api.model.sorting.SortingDirection
import co.dalmelor.ott.service.api.model.sorting.SortingOrder
import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.service.vod.model.VodType
import co.dalmelor.ott.vectra.usecase.base.BasePresenter
import co.dalmelor.ott.vectra.usecase.shared.cell.vod.OpenVodDetailsTapAction
import co.dalmelor.ott.vectra.usecase.vodList.list.VodListAdapter
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile
import org.kodein.di.generic.instance

/**
 * A genre's VODs come sorted by title when sorting by default is on, else in the catalogue's
 * order; a section group's in the group's order.
 */
class VodListPresenter : BasePresenter<VodListView>() {

    private val interactor: VodListInteractor by KodeinProvider.kodein.instance()

    private val adapter = VodListAdapter(OpenVodDetailsTapAction { view?.navigator })

    override fun afterViewAttached() {
        super.afterViewAttached()
        view?.apply {
            setTitle(title)
            setAdapter(this@VodListPresenter.adapter)
        }
        launchWithLoading { loadVods() }
    }

    private suspend fun loadVods() {
        // With no view attached nothing loads; the local copy keeps one view for the whole call.
        val view = view ?: return
        val sorted = view.isSortByDefaultEnabled
        // With sorting off, the order and direction are passed as null; for a genre with sorting
        // on they are TITLE and ASCENDING. A null vodType becomes VodType.VOD. The group call is
        // reached only without a genreId, and a null sectionGroupId becomes 0.
        val vods: Result<List<Vod>> = view.genreId?.let { genreId ->
            interactor.getVodList(view.vodType ?: VodType.VOD, genreId, SortingOrder.TITLE.takeIf { sorted },
                SortingDirection.ASCENDING.takeIf { sorted }, MAX_RESULTS, 0)
        } ?: interactor.getSectionItemsForGroupId(view.sectionGroupId ?: 0, MAX_RESULTS, 0)
        vods.runBlockOrShowError { list ->
            if (list.isEmpty()) view.showNoContentView() else view.hideNoContentView()
            adapter.setItemsAndNotifyAboutChange(list.map { VodTile.from(it) })
        }
    }

    companion object {
        private const val MAX_RESULTS = 100
    }
}
