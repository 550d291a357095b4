/*
 * Adds TV-only button hooks to the shared account tap-action contract, each setter taking a
 * no-argument callback for its button.
 */
package co.dalmelor.ott.vectra.tvusecase.myAccount

import co.dalmelor.ott.vectra.usecase.myAccount.base.view.BaseMyAccountTapActionsView

interface TvMyAccountTapActionsView :
    BaseMyAccountTapActionsView {

    fun setOnChannelsOrderBtnTapAction(action: () -> Unit)

    fun setOnDiagnosticsBtnTapAction(action: () -> Unit)

    fun setOnMyProfileBtnTapAction(action: () -> Unit)

    fun setOnPaymentChangePinBtnTapAction(action: () -> Unit)

}
