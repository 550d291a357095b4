/*
 * Groups back, logout, more-options and VOD-details navigation into one contract that navigators
 * of TV VOD list screens implement.
 */
package co.dalmelor.ott.vectra.tvusecase.vodList

import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToMoreOptionsView
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToVodDetails
import co.dalmelor.ott.vectra.usecase.base.navigation.LogoutNavigator
import co.dalmelor.ott.vectra.usecase.base.navigation.MoveBackNavigator

interface TvVodListNavigator : MoveBackNavigator, LogoutNavigator, CanNavigateToMoreOptionsView,
    CanNavigateToVodDetails
