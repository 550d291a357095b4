package co.dalmelor.ott.service.vod.model

interface TypedVod : Typed {

    val title: String
    val type: VodType

    /**
     * The subtype names the kind of VOD ("movie", "series", ...); without a known one the type
     * does, else it is a plain VOD.
     */
    fun getVodType(): VodType = listOfNotNull(subtypeRaw, typeRaw)
        .firstNotNullOfOrNull { raw -> VodType.values().firstOrNull { it.name.equals(raw, ignoreCase = true) } }
        ?: VodType.VOD
}
