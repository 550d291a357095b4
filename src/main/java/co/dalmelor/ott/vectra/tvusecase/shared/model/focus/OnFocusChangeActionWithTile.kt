/*
 * Fixes a focus callback to one tile, so that a cell only has to report a flag. There is one typed
 * binding each for series info, VOD info and large programme tiles. The tile is set when the
 * binding is built, so a cell that shows a different tile needs a new binding.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.model.focus

import co.dalmelor.ott.vectra.tvusecase.shared.cell.large.OnLargeFocusChangeAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.seriesInfo.OnSeriesInfoFocusChangeAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vodInfo.OnVodInfoFocusChangeAction
import co.dalmelor.ott.vectra.usecase.base.adapter.OnFocusChangeAction
import co.dalmelor.ott.vectra.usecase.home.model.ProgrammeLargeTile
import co.dalmelor.ott.vectra.usecase.vodList.model.SeriesInfoTile
import co.dalmelor.ott.vectra.usecase.vodList.model.VodInfoTile

/**
 * A focus action paired with the tile a cell shows, so the cell reports only whether it has focus.
 */
open class OnFocusChangeActionWithTile<T>(private val action: OnFocusChangeAction<T>, private val tile: T) {

    /**
     * Passes the stored tile along with the flag, so the cell never handles the tile itself.
     */
    fun onFocusChange(hasFocus: Boolean) = action.onFocusChange(tile, hasFocus)
}

/**
 * The parameter types keep a series info cell from being given a callback meant for another kind
 * of tile.
 */
class OnSeriesFocusChangeActionWithTile(action: OnSeriesInfoFocusChangeAction, tile: SeriesInfoTile) :
    OnFocusChangeActionWithTile<SeriesInfoTile>(action, tile)

class OnVodFocusChangeActionWithTile(action: OnVodInfoFocusChangeAction, tile: VodInfoTile) :
    OnFocusChangeActionWithTile<VodInfoTile>(action, tile)

class OnLargeFocusChangeActionWithTile(action: OnLargeFocusChangeAction, tile: ProgrammeLargeTile) :
    OnFocusChangeActionWithTile<ProgrammeLargeTile>(action, tile)
