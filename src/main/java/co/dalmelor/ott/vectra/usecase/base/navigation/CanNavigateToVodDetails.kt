/*
 * Navigator that opens the details of a VOD or of a series by uuid.
 */
package co.dalmelor.ott.vectra.usecase.base.navigation

interface CanNavigateToVodDetails : Navigator {

    fun moveToVodDetails(vodUuid: String)

    fun moveToSeriesDetails(vodUuid: String)
}
