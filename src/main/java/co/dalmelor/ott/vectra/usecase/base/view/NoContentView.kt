/*
 * Shows and hides a view for when there is no content.
 */
package co.dalmelor.ott.vectra.usecase.base.view

interface NoContentView {

    fun showNoContentView()

    fun hideNoContentView()

}
