/*
 * Serializable movie details: the vod plus an optional trailer id.
 */
package co.dalmelor.ott.service.vod.model

import kotlinx.serialization.Serializable

@Serializable
data class MovieDetails(
    override val vod: Vod,
    val trailerId: String? = null
) : VodDetails
