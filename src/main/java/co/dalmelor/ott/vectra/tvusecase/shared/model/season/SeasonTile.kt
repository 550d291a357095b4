package co.dalmelor.ott.vectra.tvusecase.shared.model.season

import co.dalmelor.ott.service.vod.model.Season
import co.dalmelor.ott.vectra.string.StringKey

/**
 * A season of a series on TV: a titled button, or a short tile in the player.
 */
data class SeasonTile(
    val uuid: String,
    val title: StringKey,
    val number: Int?,
    val shortTileTitle: String?
) {
    companion object {
        fun from(season: Season) =
            SeasonTile(season.uuid, StringKey.SERIES_DETAILS_SEASON_WITH_NUMBER, season.number, season.title)
    }
}
