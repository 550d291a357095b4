/*
 * Long press handling for VOD tiles, specializing the generic long-press action.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell.vod

import co.dalmelor.ott.vectra.usecase.base.adapter.OnLongPressAction
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile

interface OnVodLongPressAction : OnLongPressAction<VodTile>
