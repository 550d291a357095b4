/*
 * Combines previous and next tile access with carousel start and end callbacks. It also adds
 * separate carousel-level previous and next tiles alongside the adapter's own.
 */
package co.dalmelor.ott.vectra.usecase.base.swipeFlowConnector.carousel

import co.dalmelor.ott.vectra.usecase.base.swipeFlowConnector.adapterWrapper.AdapterWrapper
import co.dalmelor.ott.vectra.usecase.epg.range.model.tiles.DateTile

interface CarouselAdapterWrapper<Tile : DateTile> : AdapterWrapper<Tile>, CarouselSwitcher {
    val carouselPreviousItem: Tile
    val carouselNextItem: Tile
}
