/*
 * Runs a three-step PIN change dialog: old PIN, then new PIN, then confirmation of the new PIN.
 * Each step sets the title, shows only its own input and rebinds the confirm button, so the next
 * press moves to the next step. The last press validates the three values and sends the change to
 * the interactor method picked by the view's dialog type. Input errors show a message and close
 * the dialog, and a successful change shows a success message that closes it. Every view call goes
 * through the nullable view, so a step does nothing once the view is detached.
 */
package co.dalmelor.ott.vectra.tvusecase.changePin

import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.interactor.myAccount.pin.ChangePinInteractor
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.BasePresenter
import org.kodein.di.generic.instance

class TvChangePinPresenter : BasePresenter<TvChangePinDialogView>() {
    private val interactor: ChangePinInteractor by KodeinProvider.kodein.instance()

    override fun afterViewAttached() {
        super.afterViewAttached()
        // The flow always starts at the old-PIN step when the view attaches.
        setupDialogForOldPinConfirmation()
    }

    override fun showError(error: Throwable) {
        // Closing first means a failed request ends the dialog instead of leaving it on the
        // confirmation step.
        closeView()
        super.showError(error)
    }

    private fun handlePinInputError(key: StringKey) {
        view?.let { view ->
            view.showError(key)
            view.close()
        }
    }

    private fun setupDialogForNewPin() {
        view?.let { view ->
            view.setPopupTitle(StringKey.CHANGE_PIN__INSERT_NEW_PIN)
            // Rebinding the confirm action is what advances the flow: old → new → confirm →
            // validate.
            setupConfirmButton {
                setupDialogForNewPinConfirmation()
            }
            makeNewPinInputVisible()
            view.setNewPinInputAsReceiver()
            view.requestFocusOnFirstNumberView()
        }
    }

    private fun setupConfirmButton(confirmAction: () -> Unit) {
        view?.setConfirmButtonAction(confirmAction)
    }

    private fun makeNewPinInputVisible() {
        view?.let {
            it.hideConfirmNewPinInput()
            it.hideOldPinInput()
            it.showNewPinInput()
        }
    }

    private fun setupDialogForNewPinConfirmation() {
        view?.let { view ->
            view.setPopupTitle(StringKey.CHANGE_PIN__CONFIRM_NEW_PIN)
            setupConfirmButton {
                onValidatePin()
            }
            makeConfirmNewPinInputVisible()
            view.setConfirmNewPinInputAsReceiver()
            view.requestFocusOnFirstNumberView()
        }
    }

    private fun makeConfirmNewPinInputVisible() {
        view?.let {
            it.hideNewPinInput()
            it.hideOldPinInput()
            it.showConfirmNewPinInput()
        }
    }

    private fun setupDialogForOldPinConfirmation() {
        view?.let { view ->
            view.setPopupTitle(StringKey.CHANGE_PIN__INSERT_OLD_PIN)
            setupConfirmButton {
                setupDialogForNewPin()
            }
            makeOldPinInputVisible()
            view.setOldPinInputAsReceiver()
        }
    }

    private fun onValidatePin() {
        launchWithLoading {
            val newPin = view?.newPin
            val oldPin = view?.oldPin
            val newPinConfirm = view?.getNewPinFromConfirmInput()
            // Checks run in order and only the first failure is reported; e.g. a blank old PIN
            // plus mismatched new PINs reports only OLD_PIN_CANNOT_BE_EMPTY.
            when {
                oldPin.isNullOrBlank() -> handlePinInputError(StringKey.OLD_PIN_CANNOT_BE_EMPTY)
                newPin.isNullOrBlank() -> handlePinInputError(StringKey.NEW_PIN_CANNOT_BE_EMPTY)
                newPinConfirm.isNullOrBlank() -> handlePinInputError(StringKey.PIN_CHANGE_MESSAGE_ERROR_EMPTY_NEW_PIN_AGAIN)
                // Passing the blank checks lets the compiler treat newPin and oldPin as non-null
                // String in the else branch.
                newPin != newPinConfirm -> handlePinInputError(StringKey.PIN_CHANGE_MESSAGE_NEW_PIN_NOT_EQUAL_CONFIRM)
                else -> validatePinBasedOnType(newPin, oldPin)
            }
        }
    }

    private suspend fun validatePinBasedOnType(
        newPin: String,
        oldPin: String
    ) {
        // If the view detached during loading, no request is sent.
        val view = view ?: return
        // The when is an expression, so the result of either interactor call receives
        // runBlockOrShowError.
        when (view.changePinDialogType) {
            ChangePinDialogType.PARENTAL_CONTROL -> interactor.onParentalControlPinChanged(
                newPin,
                oldPin
            )

            ChangePinDialogType.PAYMENT -> interactor.onPaymentPinChanged(newPin, oldPin)
        }.runBlockOrShowError {
            showSuccessMessage()
        }
    }

    private fun makeOldPinInputVisible() {
        view?.let {
            it.hideNewPinInput()
            it.hideConfirmNewPinInput()
            it.showOldPinInput()
        }
    }

    private fun closeView() {
        view?.close()
    }

    private fun showSuccessMessage() {
        // The dialog stays open until the success message's callback closes it.
        view?.showSuccessMessage(StringKey.PIN_CHANGE_MESSAGE_SUCCESS) {
            closeView()
        }
    }
}
