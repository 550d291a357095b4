/*
 * Combines the shared account view, parental-control view, update data source and TV tap actions
 * into one contract for the TV account screen, adding logout toggling, PIN-change dialogs and
 * diagnostics text.
 */
package co.dalmelor.ott.vectra.tvusecase.myAccount

import co.dalmelor.ott.service.api.model.ParentalControlType
import co.dalmelor.ott.vectra.shared.view.TvParentalControlView
import co.dalmelor.ott.vectra.tvusecase.update.UpdateDataProvider
import co.dalmelor.ott.vectra.usecase.myAccount.base.view.BaseMyAccountView

interface TvMyAccountView :
    BaseMyAccountView<TvMyAccountNavigator>,
    TvParentalControlView,
    UpdateDataProvider,
    TvMyAccountTapActionsView {

    fun showLogoutElement()

    fun hideLogoutElement()

    fun openPaymentChangePinDialog()

    fun openParentalControlChangePinDialog()

    fun setDiagnosticsElementText(text: String)

    fun showParentalControlDialogWithCloseAction(action: (ParentalControlType) -> Unit)

    /**
     * Nullable, so callers must handle a missing value.
     */
    fun getVersionAndVariant(): String?

    fun isBox(): Boolean

}
