/*
 * Fragment-side MVP view that implements LoadingView with two indicators. One is a
 * LoadingBlockingDialog kept in loadingBlockingDialog and created on first use. The other is the
 * activity's progress bar, switched between VISIBLE and GONE. Internal errors are turned into text
 * through the context and logged with Timber.
 */
package co.dalmelor.ott.android.vectra.common.view.fragment.base.shared

import android.view.View
import android.widget.ProgressBar
import co.dalmelor.ott.android.vectra.common.util.extension.mapToString
import co.dalmelor.ott.android.vectra.common.util.lifecycle.PlatformBackInForegroundNotifier
import co.dalmelor.ott.vectra.android.common.R
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.BasePresenter
import co.dalmelor.ott.vectra.usecase.base.view.BaseCommonView
import co.dalmelor.ott.vectra.usecase.base.view.LoadingView
import timber.log.Timber

interface BaseMvpFragmentView<PresenterType : BasePresenter<ViewType>, ViewType : BaseCommonView<*>>
    : BaseView<PresenterType, ViewType>, LoadingView, PlatformBackInForegroundNotifier {

    /**
     * Implementers must keep this value between calls, so that showBlockingLoading reuses one
     * dialog and hideBlockingLoading can dismiss it. It stays null until the dialog is first
     * shown.
     */
    var loadingBlockingDialog: LoadingBlockingDialog?

    override fun hideBlockingLoading() {
        loadingBlockingDialog?.dismiss()
    }

    override fun hideLoading() {
        setProgressBarVisibility(View.GONE)
    }

    override fun logInternalError(messageKey: StringKey) {
        context?.run { logInternalError(mapToString(messageKey)) }
    }

    override fun logInternalError(message: String) {
        Timber.e(message)
    }

    override fun showBlockingLoading() {
        // A null context skips both creating and showing the dialog.
        context?.run {
            if (loadingBlockingDialog == null) {
                loadingBlockingDialog = LoadingBlockingDialog(this)
            }
            loadingBlockingDialog?.show()
        }
    }

    override fun showLoading() {
        setProgressBarVisibility(View.VISIBLE)
    }

    private fun setProgressBarVisibility(visibility: Int) {
        activity?.run {
            // The bar is looked up again inside post, so the change runs on the UI thread through
            // the view's message queue. A missing bar makes this do nothing.
            findViewById<ProgressBar>(R.id.viewProgressProgressPb)?.post {
                findViewById<ProgressBar>(R.id.viewProgressProgressPb)?.visibility = visibility
            }
        }
    }
}
