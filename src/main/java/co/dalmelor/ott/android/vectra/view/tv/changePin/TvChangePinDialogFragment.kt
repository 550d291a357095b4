/*
 * Shows the TV PIN change dialog and lets TvChangePinPresenter drive it. The presenter shows and
 * hides the three PIN fields, picks which field receives input and asks for focus on it, then
 * reads the typed PINs through the getters. The dialog type comes from the arguments written by
 * createBundle. On success, a message dialog is shown on the parent fragment manager, and its
 * close action is the callback the presenter passes.
 */
package co.dalmelor.ott.android.vectra.view.tv.changePin

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.util.extension.mapToString
import co.dalmelor.ott.android.vectra.di.module.NavControllerHolderTag
import co.dalmelor.ott.android.vectra.util.fragment.base.MobileBaseDialogFragment
import co.dalmelor.ott.android.vectra.util.fragment.error.MessageWithButtonDialog
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.tvusecase.changePin.ChangePinDialogType
import co.dalmelor.ott.vectra.tvusecase.changePin.TvChangePinDialogView
import co.dalmelor.ott.vectra.tvusecase.changePin.TvChangePinNavigator
import co.dalmelor.ott.vectra.tvusecase.changePin.TvChangePinPresenter
import org.kodein.di.generic.instance

/**
 * Changes the parental or the payment PIN: the old PIN, the new one, then the new one again.
 */
class TvChangePinDialogFragment : MobileBaseDialogFragment<TvChangePinPresenter, TvChangePinDialogView>(), TvChangePinDialogView {

    companion object {
        /**
         * Argument key under which createBundle stores the type and changePinDialogType reads it
         * back.
         */
        private const val TYPE = "CHANGE_PIN_TYPE"

        /**
         * Stores the enum constant's name rather than the enum, so the bundle holds a plain
         * String.
         */
        fun createBundle(type: ChangePinDialogType) = bundleOf(TYPE to type.name)
    }

    private val _presenter: TvChangePinPresenter by instance()
    override val presenter: TvChangePinPresenter get() = _presenter
    override val layoutResId: Int get() = R.layout.dialog_tv_change_pin
    override val mvpView get() = this
    override val navControllerHolderTag get() = NavControllerHolderTag.TV
    override val navigator: TvChangePinNavigator by instance()

    /**
     * Throws if the fragment was made without createBundle's bundle (the !!) or if the stored name
     * matches no constant.
     */
    override val changePinDialogType get() = ChangePinDialogType.valueOf(requireArguments().getString(TYPE)!!)
    /**
     * Read from the field each time it is accessed, so the view must exist; requireView throws
     * otherwise.
     */
    override val oldPin get() = input(R.id.tvChangePinOldEt).text.toString()
    override val newPin get() = input(R.id.tvChangePinNewEt).text.toString()
    /**
     * The field that requestFocusOnFirstNumberView focuses; it starts at the old-PIN field and
     * only the three set...AsReceiver calls move it.
     */
    private var receiver = R.id.tvChangePinOldEt

    private fun input(id: Int) = requireView().findViewById<EditText>(id)

    /**
     * Uses GONE, not INVISIBLE, so a hidden field takes no space in the dialog.
     */
    private fun setShown(id: Int, shown: Boolean) {
        input(id).visibility = if (shown) View.VISIBLE else View.GONE
    }

    override fun getNewPinFromConfirmInput() = input(R.id.tvChangePinConfirmEt).text.toString()

    override fun setPopupTitle(key: StringKey) {
        requireView().findViewById<TextView>(R.id.tvChangePinTitleTv).text = requireContext().mapToString(key)
    }

    override fun setConfirmButtonAction(action: () -> Unit) {
        requireView().findViewById<View>(R.id.tvChangePinConfirmBtn).setOnClickListener { action() }
    }

    override fun setOldPinInputAsReceiver() { receiver = R.id.tvChangePinOldEt }

    override fun setNewPinInputAsReceiver() { receiver = R.id.tvChangePinNewEt }

    override fun setConfirmNewPinInputAsReceiver() { receiver = R.id.tvChangePinConfirmEt }

    /**
     * Focuses whichever field the last set...AsReceiver call chose, so that call must come first.
     */
    override fun requestFocusOnFirstNumberView() { input(receiver).requestFocus() }

    override fun showOldPinInput() = setShown(R.id.tvChangePinOldEt, true)

    override fun hideOldPinInput() = setShown(R.id.tvChangePinOldEt, false)

    override fun showNewPinInput() = setShown(R.id.tvChangePinNewEt, true)

    override fun hideNewPinInput() = setShown(R.id.tvChangePinNewEt, false)

    override fun showConfirmNewPinInput() = setShown(R.id.tvChangePinConfirmEt, true)

    override fun hideConfirmNewPinInput() = setShown(R.id.tvChangePinConfirmEt, false)

    override fun close() = dismiss()

    /**
     * The success dialog is shown on parentFragmentManager, not on this dialog's own manager, and
     * onClosed becomes its close action.
     */
    override fun showSuccessMessage(key: StringKey, onClosed: () -> Unit) {
        MessageWithButtonDialog.show(requireContext().mapToString(key), parentFragmentManager).setOnCloseAction(onClosed)
    }
}
