/*
 * Extends the shared account navigator with TV-only destinations and update-prompt navigation, so
 * one navigator object serves both.
 */
package co.dalmelor.ott.vectra.tvusecase.myAccount

import co.dalmelor.ott.vectra.tvusecase.update.updatePromptDialog.UpdatePromptNavigator
import co.dalmelor.ott.vectra.usecase.myAccount.base.BaseMyAccountNavigator

interface TvMyAccountNavigator :
    BaseMyAccountNavigator,
    UpdatePromptNavigator {

    fun moveToFavourites()

    fun moveToDiagnostics()

    fun moveToPurchaseHistory()

}
