/*
 * Navigator for the TV PIN change dialog; it adds no members and relies on
 * TvNavControllerNavigator.
 */
package co.dalmelor.ott.android.vectra.view.tv.changePin

import co.dalmelor.ott.android.vectra.view.activity.tv.TvNavControllerNavigator
import co.dalmelor.ott.vectra.tvusecase.changePin.TvChangePinNavigator

class TvChangePinNavControllerNavigator : TvNavControllerNavigator(), TvChangePinNavigator
