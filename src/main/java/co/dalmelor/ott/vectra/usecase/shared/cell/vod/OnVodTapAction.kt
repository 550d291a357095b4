/*
 * Tap callback type for VOD tiles, used by the VOD list adapters.
 */
package co.dalmelor.ott.vectra.usecase.shared.cell.vod

import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile

interface OnVodTapAction : OnTapAction<VodTile>
