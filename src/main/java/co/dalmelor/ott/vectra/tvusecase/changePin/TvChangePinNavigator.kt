/*
 * Joins the move-back and logout navigator contracts into one type without adding members.
 */
package co.dalmelor.ott.vectra.tvusecase.changePin

import co.dalmelor.ott.vectra.usecase.base.navigation.LogoutNavigator
import co.dalmelor.ott.vectra.usecase.base.navigation.MoveBackNavigator

interface TvChangePinNavigator : MoveBackNavigator, LogoutNavigator
