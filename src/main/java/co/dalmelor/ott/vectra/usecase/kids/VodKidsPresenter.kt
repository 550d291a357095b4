/*
 * VOD screen presenter fixed to VodType.KIDS content.
 */
package co.dalmelor.ott.vectra.usecase.kids

import co.dalmelor.ott.service.vod.model.VodType
import co.dalmelor.ott.vectra.usecase.vod.VodPresenter

class VodKidsPresenter : VodPresenter(VodType.KIDS)
