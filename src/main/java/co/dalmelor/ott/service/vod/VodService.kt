/*
 * Loads movie and series details by uuid, each wrapped in a Result.
 */
package co.dalmelor.ott.service.vod

import co.dalmelor.ott.service.vod.model.MovieDetails
import co.dalmelor.ott.service.vod.model.SeriesDetails

interface VodService {

    suspend fun getVodDetails(uuid: String): Result<MovieDetails>

    suspend fun getSeriesDetails(uuid: String): Result<SeriesDetails>
}
