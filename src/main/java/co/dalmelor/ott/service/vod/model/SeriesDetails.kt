/*
 * Serializable series details: the vod plus its seasons, empty when absent.
 */
package co.dalmelor.ott.service.vod.model

import kotlinx.serialization.Serializable

@Serializable
data class SeriesDetails(
    override val vod: Vod,
    val seasons: List<Season> = emptyList()
) : VodDetails
