/*
 * Presents a TV VOD list limited to one section group. Once the view is populated, it starts a
 * coroutine that runs the inherited paging routine. That routine fetches each batch through
 * getVodList, keyed by the group id the view exposes.
 */
package co.dalmelor.ott.vectra.tvusecase.vodList.section

import co.dalmelor.ott.service.api.model.sorting.SortingDirection
import co.dalmelor.ott.service.api.model.sorting.SortingOrder
import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.vectra.tvusecase.vodList.base.TvBaseVodListPresenter

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TvSectionVodListPresenter : TvBaseVodListPresenter<TvSectionVodListView>() {

    override fun populateView() {
        super.populateView()
        downloadVods()
    }

    override suspend fun getVodList(
        numberOfItemsInOneBatch: Int,
        offset: Int,
        sortingOrder: SortingOrder?,
        sortingDirection: SortingDirection?
    ): Result<List<Vod>> {
        // Sorting order and direction are not forwarded, so section items are requested only by
        // group id, batch size and offset.
        return interactor.getSectionItemsForGroupId(
            getSectionGroupId(),
            numberOfItemsInOneBatch,
            offset
        )
    }

    private fun downloadVods(): Job = launch {
        downloadItems()
    }

    private fun getSectionGroupId(): Int {
        // With no view attached, -1 is passed as the group id.
        return view?.sectionGroupId ?: -1
    }
}
