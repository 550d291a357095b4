/*
 * Merges the step actions of ActionAdapterWrapper with the carousel tiles and start and end
 * callbacks of CarouselAdapterWrapper into one contract, and declares no members of its own.
 */
package co.dalmelor.ott.vectra.usecase.base.swipeFlowConnector.carousel.action

import co.dalmelor.ott.vectra.usecase.base.swipeFlowConnector.action.ActionAdapterWrapper
import co.dalmelor.ott.vectra.usecase.base.swipeFlowConnector.carousel.CarouselAdapterWrapper
import co.dalmelor.ott.vectra.usecase.epg.range.model.tiles.DateTile

interface ActionCarouselAdapterWrapper<Tile : DateTile> : ActionAdapterWrapper,
    CarouselAdapterWrapper<Tile>
