package co.dalmelor.ott.vectra.usecase.vodList

import co.dalmelor.ott.service.vod.model.VodType
import co.dalmelor.ott.vectra.usecase.base.view.BaseCommonView
import co.dalmelor.ott.vectra.usecase.base.view.LoadingView
import co.dalmelor.ott.vectra.usecase.base.view.NoContentView
import co.dalmelor.ott.vectra.usecase.vodList.list.VodListAdapter

/**
 * The whole list of a section group or a section, or of a genre; null where the list is not of
 * that kind.
 */
interface VodListView : BaseCommonView<VodListNavigator>, LoadingView, NoContentView {

    val title: String
    val sectionGroupId: Int?
    val genreId: String?
    val vodType: VodType?
    val isSortByDefaultEnabled: Boolean

    fun setTitle(title: String)

    fun setAdapter(adapter: VodListAdapter)
}
