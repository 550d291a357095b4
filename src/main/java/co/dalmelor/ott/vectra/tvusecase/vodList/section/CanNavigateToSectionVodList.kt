/*
 * Lets a screen open the VOD list of one section, given its id and title.
 */
package co.dalmelor.ott.vectra.tvusecase.vodList.section

interface CanNavigateToSectionVodList {

    fun moveToSectionVodList(sectionId: String, title: String)
}
