/*
 * Two loading indicators, regular and blocking, each with its own show and hide call.
 */
package co.dalmelor.ott.vectra.usecase.base.view

interface LoadingView {

    fun showLoading()
    fun hideLoading()
    fun showBlockingLoading()
    fun hideBlockingLoading()

}
