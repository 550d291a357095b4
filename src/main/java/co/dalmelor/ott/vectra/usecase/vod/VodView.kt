/*
 * The catalogue's view adds a title and the rows' ProductSectionsListAdapter to the common,
 * loading and no-content views and StringKey lookup, and it navigates through a VodNavigator.
 */
package co.dalmelor.ott.vectra.usecase.vod

import co.dalmelor.ott.vectra.usecase.base.view.BaseCommonView
import co.dalmelor.ott.vectra.usecase.base.view.LoadingView
import co.dalmelor.ott.vectra.usecase.base.view.NoContentView
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider
import co.dalmelor.ott.vectra.usecase.shared.adapter.ProductSectionsListAdapter

interface VodView : BaseCommonView<VodNavigator>, LoadingView, NoContentView, StringFromStringKeyProvider {

    fun setTitle(title: String)

    fun setAdapter(adapter: ProductSectionsListAdapter)
}
