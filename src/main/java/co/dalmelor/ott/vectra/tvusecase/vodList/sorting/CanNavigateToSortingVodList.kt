/*
 * Lets a screen open a genre's VOD list, with default sorting off unless requested.
 */
package co.dalmelor.ott.vectra.tvusecase.vodList.sorting

interface CanNavigateToSortingVodList {

    fun moveToSortingVodList(
        genreId: String,
        title: String,
        isDefaultSortingEnabled: Boolean = false
    )
}
