/*
 * Base navigator for more-options menus; it adds nothing to channel-details navigation.
 */
package co.dalmelor.ott.vectra.usecase.moreOptions.base

import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToChannelDetails

interface BaseMoreOptionsNavigator : CanNavigateToChannelDetails
