package co.dalmelor.ott.vectra.tvusecase.shared.cell.vod

/**
 * A VOD's tile in a TV row.
 */
interface TvVodTileCellView : TvVodWithImageCellView
