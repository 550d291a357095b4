/*
 * Callbacks a future-emission row fires on taps, each carrying the uuids that the tapped part
 * needs.
 */
package co.dalmelor.ott.android.vectra.view.details.programme.futureEmissionsRecycler.clickHandlers

interface FutureEmissionItemElementsClickHandler {
    fun onRowClicked(channelUuid: String, programmeUuid: String)
    fun onLogoClicked(channelUuid: String)
    fun onMoreButtonClicked(programmeUuid: String)
}
