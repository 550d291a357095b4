/*
 * View for a VOD grid that belongs to one section; the section's group id may be null.
 */
package co.dalmelor.ott.vectra.tvusecase.vodList.section

import co.dalmelor.ott.vectra.tvusecase.vodList.base.TvBaseVodListView

interface TvSectionVodListView : TvBaseVodListView {

    val sectionGroupId: Int?
}
