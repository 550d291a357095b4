/*
 * Defines what a TV VOD list screen offers its presenter: common view behaviour driven by a
 * TvVodListNavigator, loading state, and a grid-end callback for paging.
 */
package co.dalmelor.ott.vectra.tvusecase.vodList.base

import co.dalmelor.ott.vectra.list.adapter.ListAdapter
import co.dalmelor.ott.vectra.tvusecase.pagingSection.TvOnGridEndReachedListener
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.TvVodWithImageCellView
import co.dalmelor.ott.vectra.tvusecase.vodList.TvVodListNavigator
import co.dalmelor.ott.vectra.usecase.base.view.BaseCommonView
import co.dalmelor.ott.vectra.usecase.base.view.LoadingView
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile

interface TvBaseVodListView : BaseCommonView<TvVodListNavigator>, LoadingView,
    TvOnGridEndReachedListener {
    /**
     * Receives the adapter that binds VodTile items to image cells in the grid.
     */
    fun setVodsListAdapter(adapter: ListAdapter<VodTile, TvVodWithImageCellView>)
}
