/*
 * Joins the player, EPG list, channel details, VOD details, recordings and state-source
 * interactors into one interface for the TV player. It adds programmes for a date and channel, a
 * timer, a check of whether a programme's preview is disabled, season details and whether the
 * tutorial can show.
 */
package co.dalmelor.ott.interactor.player

import co.dalmelor.ott.interactor.base.StateSourceInteractor
import co.dalmelor.ott.interactor.channelDetails.TvChannelDetailsInteractor
import co.dalmelor.ott.interactor.epgList.EpgListInteractor
import co.dalmelor.ott.interactor.npvr.NpvrRecordingsInteractor
import co.dalmelor.ott.interactor.vodDetails.VodDetailsInteractor
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.service.vod.model.SeasonDetails
import co.dalmelor.ott.util.date.Date

interface TvPlayerInteractor : PlayerInteractor, EpgListInteractor, TvChannelDetailsInteractor, VodDetailsInteractor,
    NpvrRecordingsInteractor, StateSourceInteractor {

    suspend fun getProgrammesForDateAndId(date: Date, channelUuid: String): Result<List<Programme>>

    fun startTimer(action: () -> Unit)

    /**
     * Takes the refresh time in milliseconds; the one-argument overload leaves that time to the
     * implementation.
     */
    fun startTimer(action: () -> Unit, refreshTimeInMs: Long)

    fun stopTimer()

    fun isProgrammePreviewDisabled(programme: Programme): Boolean

    suspend fun getSeason(uuid: String): Result<SeasonDetails>

    fun canShowTutorial(): Boolean
}
