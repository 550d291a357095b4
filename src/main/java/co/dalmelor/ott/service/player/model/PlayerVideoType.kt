/*
 * Kinds of playable video; asParameter gives the name in lower case, so CATCHUP becomes catchup.
 */
package co.dalmelor.ott.service.player.model

enum class PlayerVideoType {
    LIVE,
    CATCHUP,
    NPVR,
    VOD,
    TRAILER;

    val asParameter: String
        get() = name.lowercase()
}
