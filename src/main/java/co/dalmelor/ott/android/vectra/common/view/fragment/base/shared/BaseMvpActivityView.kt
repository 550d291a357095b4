/*
 * Activity-side MVP view that writes internal errors to Timber at error level. A StringKey message
 * is first turned into text through the context.
 */
package co.dalmelor.ott.android.vectra.common.view.fragment.base.shared

import co.dalmelor.ott.android.vectra.common.util.extension.mapToString
import co.dalmelor.ott.android.vectra.common.util.lifecycle.PlatformBackInForegroundNotifier
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.BasePresenter
import co.dalmelor.ott.vectra.usecase.base.view.BaseCommonView
import co.dalmelor.ott.vectra.usecase.base.view.MvpView
import timber.log.Timber

interface BaseMvpActivityView<PresenterType : BasePresenter<ViewType>, ViewType : BaseCommonView<*>>
    : BaseView<PresenterType, ViewType>, MvpView, PlatformBackInForegroundNotifier {

    override fun logInternalError(messageKey: StringKey) {
        // With a null context this overload logs nothing, because the String overload is never
        // reached.
        context?.run { logInternalError(mapToString(messageKey)) }
    }

    override fun logInternalError(message: String) {
        Timber.e(message)
    }
}
