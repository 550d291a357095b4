/*
 * On attach, the presenter sets the title for its VodType, gives the view one
 * ProductSectionsListAdapter for all rows and loads inside launchWithLoading. The section of each
 * group labelled vod is downloaded. Sections of the presenter's type become VodSectionTiles, each
 * with its own VodListAdapter, and these replace the outer adapter's items. Both tap actions read
 * view only when they run, so they use whichever view is attached at tap time.
 */
package co.dalmelor.ott.vectra.usecase.vod

import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.interactor.shared.section.SectionsInteractor
import co.dalmelor.ott.service.vod.model.VodType
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.BasePresenter
import co.dalmelor.ott.vectra.usecase.home.model.OnVodSectionAllTapAction
import co.dalmelor.ott.vectra.usecase.shared.adapter.ProductSectionsListAdapter
import co.dalmelor.ott.vectra.usecase.shared.cell.vod.OpenVodDetailsTapAction
import co.dalmelor.ott.vectra.usecase.shared.sections.SectionTile
import co.dalmelor.ott.vectra.usecase.shared.sections.VodSectionTile
import co.dalmelor.ott.vectra.usecase.vodList.list.VodListAdapter
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile
import org.kodein.di.generic.instance

/**
 * The VOD catalogue of one type: the VOD section groups whose VODs are of that type, one row each.
 * "All" opens a row's whole list, a tile opens the VOD's details.
 */
open class VodPresenter(private val vodType: VodType) : BasePresenter<VodView>() {

    /**
     * Looked up from KodeinProvider's Kodein on first use rather than passed in.
     */
    private val sectionsInteractor: SectionsInteractor by KodeinProvider.kodein.instance()

    private val adapter = ProductSectionsListAdapter(object : OnVodSectionAllTapAction {
        override fun onTap(tile: VodSectionTile) {
            // The whole-list screen gets the tapped row's title, group id and type; with no view
            // attached, the tap does nothing.
            view?.navigator?.moveToAllVods(tile.title, tile.sectionGroupId, tile.vodType)
        }
    })

    private val onVodTapAction = OpenVodDetailsTapAction { view?.navigator }

    override fun afterViewAttached() {
        super.afterViewAttached()
        view?.apply { setTitle(getString(titleKey)) }
        // The adapter is set before loading starts, so the rows filled in later go into an adapter
        // the view already holds.
        view?.setAdapter(adapter)
        launchWithLoading { loadSections() }
    }

    /**
     * Any type other than SERIES and KIDS, VodType.VOD included, gets the movies title.
     */
    private val titleKey
        get() = when (vodType) {
            VodType.SERIES -> StringKey.VOD__SERIES_NAVIGATION_TITLE
            VodType.KIDS -> StringKey.VOD__KIDS_NAVIGATION_TITLE
            else -> StringKey.VOD__MOVIES_NAVIGATION_TITLE
        }

    /**
     * A group that fails to load is left out, like one of another type.
     */
    private suspend fun loadSections() {
        // Groups are handled in list order, one after another. For example, on a KIDS screen with
        // groups of type SERIES, one that fails, and KIDS, only the third becomes a tile.
        sectionsInteractor.downloadGroups(VOD_SECTIONS_LABEL).map { groups ->
            groups.mapNotNull { group ->
                sectionsInteractor.downloadSection(group, 0).getOrNull()?.takeIf { it.vodType == vodType }?.let { section ->
                    val vods = VodListAdapter(onVodTapAction).apply {
                        setItemsAndNotifyAboutChange(section.toVodSection().elements.map { VodTile.from(it) })
                    }
                    VodSectionTile(group.name, vods, group.id, vodType)
                }
            }
        }.runBlockOrShowError { tiles ->
            if (tiles.isEmpty()) view?.showNoContentView() else view?.hideNoContentView()
            // The empty case also covers every group being left out, not only an empty group list.
            @Suppress("UNCHECKED_CAST")
            adapter.setItemsAndNotifyAboutChange(tiles as List<SectionTile<Any, Any>>)
        }
    }

    companion object {
        private const val VOD_SECTIONS_LABEL = "vod"
    }
}
