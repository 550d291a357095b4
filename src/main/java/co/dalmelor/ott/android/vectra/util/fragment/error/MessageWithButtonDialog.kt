/*
 * Shows a message taken from the fragment arguments and dismisses itself when its button is
 * pressed. The message travels in the arguments, so it survives recreation of the dialog. The
 * close action is only held in a field, so it is not restored on a recreated dialog.
 */
package co.dalmelor.ott.android.vectra.util.fragment.error

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import co.dalmelor.ott.android.vectra.R

/**
 * A message with one button; closing it runs the close action.
 */
class MessageWithButtonDialog : DialogFragment() {

    companion object BundleManager {
        private const val MESSAGE = "message"
        const val TAG = "MessageWithButtonDialog"

        fun show(message: String, fragmentManager: FragmentManager): MessageWithButtonDialog =
            MessageWithButtonDialog().apply {
                // The arguments are set before show, so onViewCreated finds the message; a missing
                // argument leaves the text null.
                arguments = bundleOf(MESSAGE to message)
                show(fragmentManager, TAG)
            }
    }

    private var onCloseAction: (() -> Unit)? = null

    fun setOnCloseAction(action: () -> Unit) {
        onCloseAction = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_message_with_button, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.dialogMessageTv).text = arguments?.getString(MESSAGE)
        view.findViewById<View>(R.id.dialogMessageOkBtn).setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The action runs on dismissal and is then cleared, so a later onDismiss on the same
        // instance does not run it again.
        onCloseAction?.invoke()
        onCloseAction = null
    }
}
