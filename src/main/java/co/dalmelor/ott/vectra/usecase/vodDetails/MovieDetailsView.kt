/*
 * Adds a labelled play button and opening the player by VOD uuid.
 */
package co.dalmelor.ott.vectra.usecase.vodDetails

import co.dalmelor.ott.vectra.usecase.shared.details.BaseVodDetailsView

interface MovieDetailsView : BaseVodDetailsView<VodDetailsNavigator> {

    fun showPlayButton(title: String)

    fun showPlayer(vodUuid: String)
}
