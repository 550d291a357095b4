package co.dalmelor.ott.vectra.tvusecase.changePin

import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.view.BaseCommonView
import co.dalmelor.ott.vectra.usecase.base.view.LoadingView

/**
 * The three PIN inputs (old, new, new again) shown one at a time, with the step's title and one
 * confirm button.
 */
interface TvChangePinDialogView : BaseCommonView<TvChangePinNavigator>, LoadingView {

    val changePinDialogType: ChangePinDialogType

    val oldPin: String?

    val newPin: String?

    fun getNewPinFromConfirmInput(): String?

    fun setPopupTitle(key: StringKey)

    fun setConfirmButtonAction(action: () -> Unit)

    fun setOldPinInputAsReceiver()

    fun setNewPinInputAsReceiver()

    fun setConfirmNewPinInputAsReceiver()

    fun requestFocusOnFirstNumberView()

    fun showOldPinInput()

    fun hideOldPinInput()

    fun showNewPinInput()

    fun hideNewPinInput()

    fun showConfirmNewPinInput()

    /**
     * Hides the input of the new PIN's confirmation.
     */
    fun hideConfirmNewPinInput()

    fun close()

    fun showSuccessMessage(key: StringKey, onClosed: () -> Unit)
}
