package co.dalmelor.ott.service.vod.model

import co.dalmelor.ott.service.api.model.Genre

/**
 * The details page of a VOD.
 */
interface VodDetails {

    val vod: Vod

    val genre: Genre?
        get() = vod.genres?.firstOrNull()

    fun isPaid() = vod.isPaid()
}
