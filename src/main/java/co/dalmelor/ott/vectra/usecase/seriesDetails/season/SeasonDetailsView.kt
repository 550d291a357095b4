/*
 * Declares the view contract for a season details screen, tied to SeasonDetailsNavigator through
 * BaseCommonView. The view supplies the season uuid. It takes text for the episode title and
 * description, an EpisodeListAdapter, and a scroll target by episode index. Season rent and buy
 * buttons and episode rent, buy and play buttons are each driven separately.
 */
package co.dalmelor.ott.vectra.usecase.seriesDetails.season

import co.dalmelor.ott.vectra.usecase.base.view.BaseCommonView
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.list.EpisodeListAdapter

interface SeasonDetailsView : BaseCommonView<SeasonDetailsNavigator> {
    val seasonUuid: String
    fun setEpisodeTitle(title: String?)
    fun setEpisodeDescription(description: String?)
    fun setEpisodeListAdapter(adapter: EpisodeListAdapter)
    fun scrollToEpisodeAtPosition(index: Int)
    /**
     * Each button is controlled through three calls: add it with a title, hide it, and set its tap
     * action. The action parameter is nullable, so null is an accepted value.
     */
    fun addSeasonRentButtonWithTitle(title: String?)
    fun hideSeasonRentButton()
    fun setRentSeasonBtnAction(action: (() -> Unit)?)
    fun addSeasonBuyButtonWithTitle(title: String?)
    fun hideSeasonBuyButton()
    fun setBuySeasonBtnAction(action: (() -> Unit)?)
    fun addEpisodeRentButtonWithTitle(title: String?)
    fun hideEpisodeRentButton()
    fun setRentEpisodeBtnAction(action: (() -> Unit)?)
    fun addEpisodeBuyButtonWithTitle(title: String?)
    fun hideEpisodeBuyButton()
    fun setBuyEpisodeBtnAction(action: (() -> Unit)?)
    fun addEpisodePlayButtonWithTitle(title: String?)
    fun hideEpisodePlayButton()
    fun setPlayEpisodeBtnAction(action: (() -> Unit)?)
}
