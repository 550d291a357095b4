/*
 * Navigation from programme details to the more-options menu and to a channel's details.
 */
package co.dalmelor.ott.vectra.usecase.programme

import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToChannelDetails
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToMoreOptionsInDetailsView

interface ProgrammeDetailsNavigator : CanNavigateToMoreOptionsInDetailsView, CanNavigateToChannelDetails
