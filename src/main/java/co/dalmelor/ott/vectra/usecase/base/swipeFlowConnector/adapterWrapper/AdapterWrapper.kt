/*
 * Read-only access to an adapter's previous and next tiles, typed to a DateTile subtype.
 */
package co.dalmelor.ott.vectra.usecase.base.swipeFlowConnector.adapterWrapper

import co.dalmelor.ott.vectra.usecase.epg.range.model.tiles.DateTile

interface AdapterWrapper<Tile : DateTile> {
    val previousItem: Tile
    val nextItem: Tile
}
