/*
 * Movie details are fetched through getVodDetails. After the base presenter shows them, a labelled
 * play button is added only when isPaid holds, and its click opens the player with vodUuid.
 */
package co.dalmelor.ott.vectra.usecase.vodDetails

import co.dalmelor.ott.service.vod.model.MovieDetails
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.shared.details.BaseVodDetailsPresenter

/**
 * A movie paid for plays; one not paid for is rented or bought.
 */
class MovieDetailsPresenter : BaseVodDetailsPresenter<MovieDetailsView, MovieDetails>() {

    override suspend fun getDetails(uuid: String) = interactor.getVodDetails(uuid)

    override fun showDetails(details: MovieDetails) {
        super.showDetails(details)
        if (details.isPaid()) view?.apply { showPlayButton(getString(StringKey.VOD_DETAILS__PLAY_BTN_TITLE)) }
    }

    fun onPlayBtnClick() {
        view?.apply { showPlayer(vodUuid) }
    }
}
