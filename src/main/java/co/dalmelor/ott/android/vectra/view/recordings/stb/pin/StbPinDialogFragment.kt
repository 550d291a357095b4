/*
 * Collects a PIN for one set-top box. When OK is tapped, it publishes the PIN to StbPinRepository,
 * paired with that box's external uid from the arguments, and then closes. Whoever waits for the
 * PIN reads it from the repository, so the dialog keeps no result of its own. The arguments must
 * come from createBundle in the companion, as showStbPinDialog does.
 */
package co.dalmelor.ott.android.vectra.view.recordings.stb.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.bundle.StbPinDialogBundleManager
import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.interactor.stbPin.StbRecorderExternalUidAndPinPair
import co.dalmelor.ott.repository.stb.pin.StbPinRepository
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Asks for the PIN of one set-top box and hands it, with the box's uid, to whoever waits for it.
 */
class StbPinDialogFragment : DialogFragment() {

    companion object BundleManager : StbPinDialogBundleManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_stb_pin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.dialogStbPinOkBtn).setOnClickListener {
            val pin = view.findViewById<EditText>(R.id.dialogStbPinEt).text.toString()
            // The repository is looked up from Kodein at tap time rather than held by the
            // fragment.
            KodeinProvider.kodein.direct.instance<StbPinRepository>()
                .offerValue(StbRecorderExternalUidAndPinPair(getStbExternalUidFromBundle(arguments), pin))
            dismiss()
        }
    }
}
