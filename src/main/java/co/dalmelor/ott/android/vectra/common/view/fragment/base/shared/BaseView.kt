/*
 * MVP view contract that binds an Android screen to its presenter. attachToPresenter passes
 * mvpView in, detachFromPresenter releases it, and resumePresenter forwards a resume only while a
 * view is attached. A StringKey error becomes text through the context and shows as a toast from
 * the activity. A null context or activity drops the message.
 */
package co.dalmelor.ott.android.vectra.common.view.fragment.base.shared

import android.app.Activity
import androidx.annotation.LayoutRes
import co.dalmelor.ott.android.vectra.common.util.extension.mapToString
import co.dalmelor.ott.android.vectra.common.util.extension.showToastOnUiThread
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.BasePresenter
import co.dalmelor.ott.vectra.usecase.base.view.BaseCommonView
import co.dalmelor.ott.vectra.usecase.base.view.ErrorShower
import co.dalmelor.ott.vectra.usecase.base.view.MvpView

interface BaseView<PresenterType : BasePresenter<ViewType>, ViewType : BaseCommonView<*>>
    : ErrorShower, AndroidXmlStringProvidable, MvpView {

    fun attachToPresenter() = presenter.attachView(mvpView)

    fun detachFromPresenter() = presenter.detachView()

    val activity: Activity?

    val presenter: PresenterType

    val mvpView: ViewType

    @get:LayoutRes
    val layoutResId: Int

    fun resumePresenter() {
        // Skips the resume before attachToPresenter and after detachFromPresenter.
        if (presenter.isViewAttached) {
            presenter.resumeView()
        }
    }

    override fun showError(messageKey: StringKey) {
        context
            ?.run { mapToString(messageKey) }
            ?.let { showError(it) }
    }

    override fun showError(message: String) {
        activity?.run {
            showToastOnUiThread(message)
        }
    }
}
