/*
 * Presenter contract: attach a view, detach it, and react when it resumes.
 */
package co.dalmelor.ott.vectra.usecase.base

interface Presenter<ViewType> {

    val isViewAttached: Boolean

    fun attachView(view: ViewType)

    fun detachView()

    fun resumeView()
}
