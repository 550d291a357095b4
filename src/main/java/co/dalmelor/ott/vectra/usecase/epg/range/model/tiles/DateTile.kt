/*
 * Marker type for the tiles of an EPG date range; it declares no members.
 */
package co.dalmelor.ott.vectra.usecase.epg.range.model.tiles

interface DateTile
