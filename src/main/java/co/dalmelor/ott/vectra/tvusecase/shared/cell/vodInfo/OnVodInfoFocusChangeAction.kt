/*
 * Focus callback for VOD info tiles: it gets the tile and whether that tile has focus.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell.vodInfo

import co.dalmelor.ott.vectra.usecase.base.adapter.OnFocusChangeAction
import co.dalmelor.ott.vectra.usecase.vodList.model.VodInfoTile

interface OnVodInfoFocusChangeAction : OnFocusChangeAction<VodInfoTile>
