/*
 * Navigator that opens all VODs of a section group, with a title and a VOD type.
 */
package co.dalmelor.ott.vectra.usecase.base.navigation

import co.dalmelor.ott.service.vod.model.VodType

interface CanNavigateToVodListFromSection : Navigator {

    fun moveToAllVods(title: String, sectionGroupId: Int, vodType: VodType)
}
