/*
 * A VOD list screen can only navigate to a VOD's details.
 */
package co.dalmelor.ott.vectra.usecase.vodList

import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToVodDetails

interface VodListNavigator : CanNavigateToVodDetails
