/*
 * Shows one section group's VODs in the TV grid of TvBaseVodListFragment, with
 * TvSectionVodListPresenter filling it.
 */
package co.dalmelor.ott.android.vectra.view.tv.vodList

import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.bundle.VodListBundleManager
import co.dalmelor.ott.vectra.tvusecase.vodList.section.TvSectionVodListPresenter
import co.dalmelor.ott.vectra.tvusecase.vodList.section.TvSectionVodListView
import org.kodein.di.generic.instance

/**
 * The VODs of one section group in a TV grid.
 */
class TvSectionVodListFragment : TvBaseVodListFragment<TvSectionVodListPresenter, TvSectionVodListView>(), TvSectionVodListView {

    /**
     * Named companion, so code that builds the arguments calls the VodListBundleManager members on
     * the class name.
     */
    companion object BundleManager : VodListBundleManager

    private val _presenter: TvSectionVodListPresenter by instance()
    override val presenter: TvSectionVodListPresenter get() = _presenter
    override val layoutResId: Int get() = R.layout.fragment_tv_section_vod_list
    override val mvpView get() = this

    /**
     * Read from the arguments on each access; defaultParamsToNull decides which stored values
     * become null.
     */
    override val sectionGroupId get() = defaultParamsToNull(readSectionGroupIdFromBundle(arguments))
}
