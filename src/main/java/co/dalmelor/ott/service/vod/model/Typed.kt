/*
 * Raw type and optional subtype strings, which TypedVod turns into a VodType.
 */
package co.dalmelor.ott.service.vod.model

interface Typed {
    val typeRaw: String
    val subtypeRaw: String?
}
