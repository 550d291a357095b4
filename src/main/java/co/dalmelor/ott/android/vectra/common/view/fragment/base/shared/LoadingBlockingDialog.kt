package co.dalmelor.ott.android.vectra.common.view.fragment.base.shared

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * A dialog with a spinner that the user cannot close while something loads.
 */
class LoadingBlockingDialog(context: Context) : Dialog(context) {

    init {
        setCancelable(false)
        setContentView(ProgressBar(context))
    }
}
