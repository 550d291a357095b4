/*
 * Fixes the shared VOD presenter to the SERIES content type and adds no behaviour of its own.
 */
package co.dalmelor.ott.vectra.usecase.series

import co.dalmelor.ott.service.vod.model.VodType
import co.dalmelor.ott.vectra.usecase.vod.VodPresenter

class VodSeriesPresenter : VodPresenter(VodType.SERIES) {
}
