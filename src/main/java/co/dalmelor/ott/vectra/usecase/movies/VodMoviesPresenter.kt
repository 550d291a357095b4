/*
 * VOD screen presenter fixed to VodType.MOVIE content.
 */
package co.dalmelor.ott.vectra.usecase.movies

import co.dalmelor.ott.service.vod.model.VodType
import co.dalmelor.ott.vectra.usecase.vod.VodPresenter

class VodMoviesPresenter : VodPresenter(VodType.MOVIE)
