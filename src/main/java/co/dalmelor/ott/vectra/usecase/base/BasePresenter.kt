/*
 * Base class for presenters. It holds the attached view, runs coroutines on the main dispatcher
 * under one supervisor job, and sends failed Results to a shared error display. attachView sets
 * the view before calling its hook. detachView calls its hook first, then cancels running work,
 * then drops the view.
 */
package co.dalmelor.ott.vectra.usecase.base

import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.view.BaseCommonView
import co.dalmelor.ott.vectra.usecase.base.view.LoadingView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class BasePresenter<ViewType : BaseCommonView<*>> : Presenter<ViewType>, CoroutineScope {

    /**
     * A supervisor job, so a failing child does not cancel its siblings.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    var view: ViewType? = null
        private set

    override val isViewAttached: Boolean
        get() = view != null

    override fun attachView(view: ViewType) {
        this.view = view
        afterViewAttached()
    }

    override fun detachView() {
        onViewWillDetach()
        // Cancels only the children, so the presenter can launch new work after a later attach.
        job.cancelChildren()
        view = null
    }

    override fun resumeView() {
    }

    open fun afterViewAttached() {
    }

    open fun onViewWillDetach() {
    }

    /**
     * Shows the view's loading indicator while the block runs. The block has no scope of its own,
     * so what it launches belongs to the presenter and outlives the loading.
     */
    fun launchWithLoading(block: suspend () -> Unit): Job = launch {
        // The view is read once at the start, so the matching hide reaches the same view even if
        // it was detached in the meantime.
        val loadingView = view as? LoadingView
        loadingView?.showLoading()
        try {
            block()
        } finally {
            loadingView?.hideLoading()
        }
    }

    fun <T> Result<T>.runBlockOrShowError(block: (T) -> Unit) {
        fold(block, ::showError)
    }

    /**
     * Gives the plain overload its own JVM name, because an extension's receiver compiles to a
     * first parameter and the two signatures would otherwise clash.
     */
    @JvmName("runBlockOrShowErrorOf")
    fun <T> runBlockOrShowError(result: Result<T>, block: (T) -> Unit) = result.runBlockOrShowError(block)

    /**
     * Open so that screens can show their own message; the default logs the error text and shows
     * the generic unknown-error message.
     */
    open fun showError(error: Throwable) {
        view?.logInternalError(error.toString())
        view?.showError(StringKey.GLOBAL_ERROR_UNKNOWN)
    }
}
