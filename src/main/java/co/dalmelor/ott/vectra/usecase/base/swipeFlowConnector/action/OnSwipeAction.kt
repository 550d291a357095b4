/*
 * Single callback that receives a tile of a DateTile subtype when a swipe occurs.
 */
package co.dalmelor.ott.vectra.usecase.base.swipeFlowConnector.action

import co.dalmelor.ott.vectra.usecase.epg.range.model.tiles.DateTile

interface OnSwipeAction<Tile : DateTile> {
    fun onSwipe(tile: Tile)
}
