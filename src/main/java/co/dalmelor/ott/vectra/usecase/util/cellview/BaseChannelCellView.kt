/*
 * A channel cell takes a title and a nullable logo URL.
 */
package co.dalmelor.ott.vectra.usecase.util.cellview

interface BaseChannelCellView {

    fun setChannelTitle(title: String)

    fun setChannelLogoUrl(url: String?)
}
