package co.dalmelor.ott.vectra.usecase.vod

import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToMoreOptionsView
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToVodDetails
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToVodListFromSection

/**
 * A VOD catalogue opens a VOD's details or a section's whole list.
 */
interface VodNavigator : CanNavigateToVodDetails, CanNavigateToVodListFromSection, CanNavigateToMoreOptionsView
