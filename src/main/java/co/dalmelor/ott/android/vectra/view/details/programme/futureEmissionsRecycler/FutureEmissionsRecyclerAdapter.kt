/*
 * Feeds Emission items into a list of future-emission rows, and ItemReplacingRecyclerAdapter
 * handles the items themselves. Each view holder gets the same image loader and click handler, so
 * every row reports its clicks to one handler.
 */
package co.dalmelor.ott.android.vectra.view.details.programme.futureEmissionsRecycler

import android.view.View

import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.util.RemoteImageLoader
import co.dalmelor.ott.android.vectra.common.view.base.recycler.ItemReplacingRecyclerAdapter
import co.dalmelor.ott.android.vectra.view.details.programme.futureEmissionsRecycler.clickHandlers.FutureEmissionItemElementsClickHandler
import co.dalmelor.ott.android.vectra.view.holders.FutureEmissionsViewHolder
import co.dalmelor.ott.vectra.usecase.home.model.Emission

class FutureEmissionsRecyclerAdapter(
    private val remoteImageLoader: RemoteImageLoader,
    private val futureEmissionItemElementsClickHandler: FutureEmissionItemElementsClickHandler
) : ItemReplacingRecyclerAdapter<Emission, FutureEmissionsViewHolder>() {

    /**
     * viewType is ignored, so every row inflates the same layout.
     */
    override fun getViewHolderLayoutId(viewType: Int): Int =
        R.layout.item_future_emission_programme

    override fun createViewHolder(view: View, viewType: Int): FutureEmissionsViewHolder =
        FutureEmissionsViewHolder(
            view, remoteImageLoader, futureEmissionItemElementsClickHandler
        )

}
